/*
 * Union, filter and sort only wrap the SQL text; iteration connects to the url, binds the
 * parameters and copies each row into a map keyed by lowercase column label.
 */
package kd.bos.algo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the platform's DataSet: SQL that H2 runs when the rows are read.
public class DataSet implements Iterable<Map<String, Object>> {

	private final String url;
	private final String sql;
	private final List<Object> params;

	public DataSet(String url, String sql, List<Object> params) {
		this.url = url;
		this.sql = sql;
		this.params = params;
	}

	public DataSet union(DataSet other) {
		List<Object> all = new ArrayList<>(params);
		all.addAll(other.params);
		return new DataSet(url, "select * from (" + sql + ") union all select * from (" + other.sql + ")", all);
	}

	public DataSet filter(String expr) {
		return new DataSet(url, "select * from (" + sql + ") where " + expr, params);
	}

	public DataSet orderBy(String[] fields) {
		return new DataSet(url, sql + " order by " + String.join(",", fields), params);
	}

	@Override
	public Iterator<Map<String, Object>> iterator() {
		List<Map<String, Object>> rows = new ArrayList<>();
		try (Connection connection = DriverManager.getConnection(url)) {
			PreparedStatement statement = connection.prepareStatement(sql);
			for (int i = 0; i < params.size(); i++) {
				statement.setObject(i + 1, params.get(i));
			}
			ResultSet result = statement.executeQuery();
			int columns = result.getMetaData().getColumnCount();
			while (result.next()) {
				Map<String, Object> row = new LinkedHashMap<>();
				for (int i = 1; i <= columns; i++) {
					row.put(result.getMetaData().getColumnLabel(i).toLowerCase(), result.getObject(i));
				}
				rows.add(row);
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return rows.iterator();
	}
}
