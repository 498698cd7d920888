package kd.bos.db;

import java.util.Arrays;

import kd.bos.algo.DataSet;

// Stand-in for the platform's database access.
public class DB {

	public static DataSet queryDataSet(String algoKey, DBRoute route, String sql, Object[] params) {
		// the closing ';' goes, as other queries nest the text
		return new DataSet(route.url, sql.replaceFirst(";\\s*$", ""), Arrays.asList(params));
	}
}
