package kd.bos.db;

// Stand-in for the platform's route: its JDBC url is system property db.<key>.
public class DBRoute {

	final String url;

	private DBRoute(String url) {
		this.url = url;
	}

	public static DBRoute of(String key) {
		return new DBRoute(System.getProperty("db." + key));
	}
}
