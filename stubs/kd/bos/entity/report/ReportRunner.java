package kd.bos.entity.report;

// Stand-in for the report page: args are the plug-in class, then the filter fields as name=value.
public class ReportRunner {

	public static void main(String[] args) throws Throwable {
		ReportQueryParam queryParam = new ReportQueryParam();
		for (int i = 1; i < args.length; i++) {
			queryParam.getFilter().getFilterItems().add(new FilterItemInfo(args[i].substring(args[i].indexOf('=') + 1)));
		}
		AbstractReportListDataPlugin plugin = (AbstractReportListDataPlugin) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		plugin.query(queryParam, null).forEach(System.out::println);
	}
}
