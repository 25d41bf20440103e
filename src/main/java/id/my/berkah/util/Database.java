package id.my.berkah.util;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/**
 * The program's one connection to the database (db.properties). The first call builds it and runs
 * schema.sql, whose statements each end with a line holding only "/".
 */
public class Database {
	private static SqlSessionFactory factory;

	/**
	 * synchronized so concurrent first calls build the factory, and run schema.sql, only once.
	 */
	public static synchronized SqlSessionFactory getFactory() {
		if (factory == null) {
			try (Reader config = Resources.getResourceAsReader("mybatis-config.xml")) {
				SqlSessionFactory created = new SqlSessionFactoryBuilder().build(config);
				try (SqlSession session = created.openSession(true);
						Reader schema = Resources.getResourceAsReader("schema.sql")) {
					ScriptRunner runner = new ScriptRunner(session.getConnection());
					// The "/" must stand alone on its line to end a statement. A "/" inside a
					// statement does not split it.
					runner.setDelimiter("/");
					runner.setFullLineDelimiter(true);
					// A failing statement throws before factory is assigned, so the next call
					// rebuilds and reruns the whole script.
					runner.setStopOnError(true);
					runner.setLogWriter(null);
					runner.runScript(schema);
				}
				factory = created;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return factory;
	}
}
