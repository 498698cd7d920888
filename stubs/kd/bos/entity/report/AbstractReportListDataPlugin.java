package kd.bos.entity.report;

import kd.bos.algo.DataSet;

// Stand-in for the platform's report list plug-in.
public abstract class AbstractReportListDataPlugin {

	public abstract DataSet query(ReportQueryParam queryParam, Object extParam) throws Throwable;
}
