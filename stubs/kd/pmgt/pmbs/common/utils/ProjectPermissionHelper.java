package kd.pmgt.pmbs.common.utils;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the permission service: the user's orgs are system property permorgs.<userId>.
public class ProjectPermissionHelper {

	public static List<Long> getAllPermOrgsByPermItem(String viewType, long userId, String appId, String entityNumber, String permItemId) {
		List<Long> orgs = new ArrayList<>();
		for (String id : System.getProperty("permorgs." + userId, "").split(",")) {
			if (!id.isEmpty()) {
				orgs.add(Long.valueOf(id));
			}
		}
		return orgs;
	}
}
