/*
 * Runs DocLibQueryPlugin over an in-memory H2 database and compares its rows, which the helper
 * flattens into "library item flag;" strings, with the expected text. Setup makes 7 the current
 * user, with permission in org 10.
 */
package kd.pmgt.pmdc.report.query;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import kd.bos.entity.report.FilterItemInfo;
import kd.bos.entity.report.ReportQueryParam;

public class DocLibQueryPluginTest {

	@BeforeClass
	public static void signIn() {
		// H2 runs both seed scripts whenever a connection opens; the escaped semicolon keeps the
		// two scripts in one INIT setting.
		System.setProperty("db.cr", "jdbc:h2:mem:cr;INIT=RUNSCRIPT FROM 'classpath:schema.sql'\\;RUNSCRIPT FROM 'classpath:rows.sql'");
		System.setProperty("user", "7");
		System.setProperty("permorgs.7", "10");
	}

	private static String query(String itemName, String fileNumber) throws Throwable {
		ReportQueryParam queryParam = new ReportQueryParam();
		// The stub items hold only a value, so order alone separates item name from file number.
		queryParam.getFilter().getFilterItems().add(new FilterItemInfo(itemName));
		queryParam.getFilter().getFilterItems().add(new FilterItemInfo(fileNumber));
		String rows = "";
		for (Map<String, Object> row : new DocLibQueryPlugin().query(queryParam, null)) {
			rows += row.get("doclibname") + " " + row.get("itemname") + " " + row.get("haspermission") + ";";
		}
		return rows;
	}

	@Test
	public void listsCollectedAndApprovedItems() throws Throwable {
		// use org, authorised org, a borrow valid today; an expired borrow gives 0
		assertEquals("A pipe plan 1;B it's valve 1;C pipe map 1;D cable 0;", query("", ""));
	}

	@Test
	public void filtersByItemNameAndFileNumber() throws Throwable {
		assertEquals("C pipe map 1;", query("pipe", "4"));
		assertEquals("B it's valve 1;", query("it's", ""));
	}
}
