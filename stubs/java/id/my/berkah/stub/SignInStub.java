package id.my.berkah.stub;

import id.my.berkah.util.ParameterGlobal;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.util.SessionInit;

/**
 * Stand-in for the outside sign-in service: every new ZK session is signed in as the user that
 * signin.properties names, with the globals ParameterGlobal reads (user id, user name,
 * responsibility id). Registered by metainfo/zk/config.xml beside it.
 */
public class SignInStub implements SessionInit {
	@Override
	public void init(Session session, Object request) throws IOException {
		Properties user = new Properties();
		try (InputStream in = SignInStub.class.getResourceAsStream("/signin.properties")) {
			user.load(in);
		}
		session.setAttribute(ParameterGlobal.SESSION_KEY, new String[] { user.getProperty("user.id"),
				user.getProperty("user.name"), user.getProperty("responsibility.id") });
	}
}
