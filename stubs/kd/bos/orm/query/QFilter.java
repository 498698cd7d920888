package kd.bos.orm.query;

import java.util.Collection;
import java.util.StringJoiner;

// Stand-in for the platform's filter: its text is the SQL condition.
public class QFilter {

	private final String condition;

	public QFilter(String property, String cp, Collection<?> values) {
		StringJoiner list = new StringJoiner(",", "(", ")");
		values.forEach(value -> list.add(String.valueOf(value)));
		condition = property + " " + cp + " " + list;
	}

	@Override
	public String toString() {
		return condition;
	}
}
