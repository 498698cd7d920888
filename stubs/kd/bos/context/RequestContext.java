package kd.bos.context;

// Stand-in for the platform's request context: the user is system property user.
public class RequestContext {

	public static RequestContext get() {
		return new RequestContext();
	}

	public long getUserId() {
		return Long.getLong("user");
	}
}
