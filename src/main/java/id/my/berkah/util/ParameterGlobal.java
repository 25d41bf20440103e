package id.my.berkah.util;

import org.zkoss.zk.ui.Sessions;

/**
 * The signed-in user's globals, which sign-in keeps in the ZK session under SESSION_KEY:
 * [0] user id, [1] user name, [2] responsibility id.
 */
public class ParameterGlobal {
	public static final String SESSION_KEY = "parameterGlobal";

	public static String[] getParameterGlobal() {
		// Returns null when the session lacks the attribute, as before sign-in. This works only on
		// a ZK request thread.
		return (String[]) Sessions.getCurrent().getAttribute(SESSION_KEY);
	}
}
