/*
 * Builds a report of document items from two sources, collection records and approved library
 * applications, and flags whether the current user may access each row. Both SQL queries use the
 * same permitted-org list, user id and midnight timestamp, and the same CASE test for
 * haspermission. Their results are unioned, narrowed by two report filter values as substring
 * matches, and sorted by library name.
 */
package kd.pmgt.pmdc.report.query;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.FilterItemInfo;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.pmgt.pmbs.common.utils.ProjectPermissionHelper;

/**
 * Report data source; query receives the report's filter parameters and returns the rows to show.
 */
public class DocLibQueryPlugin extends AbstractReportListDataPlugin {

    /**
     * 原始文档库编码
     */
    private static final String ORIGINAL_DOC_LIB_NUMBER = "originaldoclib";

	@Override
	public DataSet query(ReportQueryParam queryParam, Object extParam) throws Throwable {
		String algoKey = "DocLibQueryPlugin.query";
		// Orgs where the user holds the given permission item on the doc library entity; both IN
		// filters below use this list.
		List<Long> hasPermOrgUnits = ProjectPermissionHelper.getAllPermOrgsByPermItem("15", RequestContext.get().getUserId(), "pmdc", "pmdc_doclibname", "47150e89000000ac");
		long  userId =  UserServiceHelper.getCurrentUserId();
		Date time =getTime();
		// Adding -1 keeps the list non-empty, so each generated IN filter always has at least one
		// value.
		hasPermOrgUnits.add(-1L);
		// haspermission is 1 if any of four checks holds: the library's use org is permitted, one
		// of its authorized orgs is permitted, the user is an authorized user, or an approved
		// borrow bill by the user covers today for this item, library and directory.
		String collectSql="SELECT docitemid, itemname, sourcebillno, doclib, catalogno  ,docdirectory,sourcebill,doclibname,haspermission,fileno\n"
				+ "FROM (  \n"
				+ "    SELECT cr.fdocitemid docitemid,dt.fname  itemname,dt.fsourcebillno sourcebillno,dd.fdoclibnameid doclib,dd.fcatalogno catalogno ,dd.fid  docdirectory,dt.fsourcebill  sourcebill,dn.fname doclibname,cr.ffileno fileno,\n"
				+ "    CASE   \n"
				+ "         when\n"
				+new QFilter("dn.fuseorgid","in",hasPermOrgUnits)+"or         (select count(*) from t_pmdc_authorgentry ao where ao.fid = dn.fid and "+new QFilter("ao.fauthorgid","in",hasPermOrgUnits)+")>0  or \n"
                +"         (select count(*) from t_pmdc_authuserentry au where au.fid = dn.fid and au.fauthuserid = ?)>0  or\n"
		        +"         (select count(*) from t_pmdc_borrowlistentry be,t_pmdc_docborrow  db where db.fid =be.fid and db.fborrowuser =? and be.fdocitemid = dt.fentryid\n"
		        +"         	and  db.fbegindate <= ?  and db.fenddate >= ?  AND db.fbillstatus = 'C' \n"
		        +"         	AND be.fdoclib = dn.fid AND be.fdocdirectory = dd.fid \n"
		        +"         )>0 \n"
		        +"         THEN 1  \n"
		        +"         ELSE 0  \n"
		        +"    END AS haspermission  \n"
				+ "    FROM t_pmdc_collectrecord cr,t_pmdc_docitem dt ,t_pmdc_docdirectory dd,t_pmdc_doclibname dn \n"
				+ "    WHERE cr.fdocitemid =dt.fentryid AND cr.fgroupid =dd.fid  AND dd.fdoclibnameid=dn.fid and cr.fenable ='1' and cr.fstatus ='C' and dt.fstatus ='C' and dt.fenable ='1'\n"
				+ "    ) AS query1;";
		// The parameters bind in order to the authorized-user id, the borrower id, the begin-date
		// bound and the end-date bound.
		DataSet collect=DB.queryDataSet(algoKey,DBRoute.of("cr"), collectSql,
				new Object[] {userId ,userId,time,time});
		// Uses the same columns and permission test as above, but takes its rows from doc items on
		// approved application bills instead of collection records.
		String applySql="SELECT docitemid, itemname, sourcebillno, doclib, catalogno  ,docdirectory,sourcebill,doclibname,haspermission,fileno \n"
				+ "FROM (  \n"
				+ "    SELECT dt.fentryid docitemid,dt.fname  itemname ,dt.fsourcebillno sourcebillno,dd.fdoclibnameid doclib,dd.fcatalogno catalogno ,dd.fid  docdirectory,dt.fsourcebill  sourcebill,dn.fname doclibname,dt.ffileno as fileno,\n"
				+ "	 CASE   \n"
				+ "         when\n"
				+new QFilter("dn.fuseorgid","in",hasPermOrgUnits)+"or \n"
				+"         (select count(*) from t_pmdc_authorgentry ao where ao.fid = dn.fid and "+new QFilter("ao.fauthorgid","in",hasPermOrgUnits)+")>0  or \n"
                +"         (select count(*) from t_pmdc_authuserentry au where au.fid = dn.fid and au.fauthuserid =?)>0  or\n"
                +"         (select count(*) from t_pmdc_borrowlistentry be,t_pmdc_docborrow  db where db.fid =be.fid and db.fborrowuser =? and be.fdocitemid = dt.fentryid\n"
		        +"         	and  db.fbegindate <=?  and db.fenddate >= ?  AND db.fbillstatus = 'C' \n"
		        +"         	AND be.fdoclib = dn.fid AND be.fdocdirectory = dd.fid \n"
		        +"         )>0 \n"
		        +"         THEN 1  \n"
		        +"         ELSE 0  \n"
		        +"    END AS haspermission  \n"
				+ "    FROM t_pmdc_docitem dt,t_pmdc_doclibapply da,t_pmdc_docdirectory dd,t_pmdc_doclibname dn \n"
				+ "WHERE dt.fid =da.fid AND dt.fgroupid =dd.fid AND dd.fdoclibnameid=dn.fid  AND da.fbillstatus ='C' and dt.fstatus ='C' and dt.fenable ='1'\n"
				+ "    ) AS query3;";
		DataSet apply=DB.queryDataSet(algoKey,DBRoute.of("cr"),  applySql,
				new Object[] {userId ,userId,time,time});
		// The union depends on both queries selecting the same ten columns in the same order.
		DataSet dataSet = collect.union(apply);
		FilterInfo filter = queryParam.getFilter();
		List<FilterItemInfo> filterItems = filter.getFilterItems();
		// Filter items are read by position. Index 0 is the item name and index 1 is the file
		// number, so at least two items must be present.
		Object itemName = filterItems.get(0).getValue();
		Object fileNumber = filterItems.get(1).getValue();
		// quotes in the filter values are doubled so they stay inside the string literal
		return dataSet.filter("itemname like '%" + String.valueOf(itemName).replace("'", "''") + "%'").filter("fileno like '%" + String.valueOf(fileNumber).replace("'", "''") + "%'").orderBy(new String[] {"doclibname"});
	}
	/**
	 * Returns the start of the current day in the default time zone. For example, a call at 15:30
	 * gives 00:00:00.000 of that date, so a borrow whose begin and end dates span today matches.
	 */
	public Date getTime() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);// 小时

		c.set(Calendar.MINUTE, 0);// 分钟

		c.set(Calendar.MILLISECOND, 0);// 毫秒
		c.set(Calendar.SECOND,0);//秒
		final Date newTime = c.getTime();
		return newTime;
	}
}
