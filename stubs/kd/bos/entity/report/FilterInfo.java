package kd.bos.entity.report;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the platform's filter panel.
public class FilterInfo {

	private final List<FilterItemInfo> filterItems = new ArrayList<>();

	public List<FilterItemInfo> getFilterItems() {
		return filterItems;
	}
}
