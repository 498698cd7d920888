package kd.bos.entity.report;

// Stand-in for the platform's filter field.
public class FilterItemInfo {

	private final Object value;

	public FilterItemInfo(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
