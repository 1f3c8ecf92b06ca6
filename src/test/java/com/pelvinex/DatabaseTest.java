package com.pelvinex;

import static org.junit.Assert.assertEquals;

import com.pelvinex.actions.DoNewProjectAction;
import com.pelvinex.utils.UserSession;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;

/**
 * Loads src/main/resources/schema.sql as root before each test (the jbossews database starts anew)
 * and gives the test a Struts session map with the seeded user 1 logged in.
 */
public abstract class DatabaseTest {

	protected Map<String, Object> session;

	@Before
	public void loadSchema() throws Exception {
		String schema = new String(Files.readAllBytes(Paths.get("src/main/resources/schema.sql")), StandardCharsets.UTF_8);
		// Connects as root with no default database, so the script can drop and recreate jbossews.
		// allowMultiQueries lets the whole file run in one execute.
		try (Connection connection = DriverManager.getConnection("jdbc:mariadb://localhost:3306/?allowMultiQueries=true", "root", "")) {
			// Caps metadata lock waits at 30 seconds, so a drop blocked by another connection
			// fails instead of hanging.
			connection.createStatement().execute("SET SESSION lock_wait_timeout = 30;" + schema);
		}
		session = new HashMap<>();
		// Actions read the logged-in user from the "usuario" key. User 1 "tecnico" is seeded by
		// the schema.
		session.put("usuario", new UserSession(1, "tecnico"));
	}

	/** First column of the first row of a query on jbossews, or null. */
	protected static Object queryValue(String sql) throws Exception {
		// Reads go through the application account pss, not root.
		try (Connection connection = DriverManager.getConnection("jdbc:mariadb://localhost:3306/jbossews", "pss", "pss");
				ResultSet resultSet = connection.createStatement().executeQuery(sql)) {
			return resultSet.next() ? resultSet.getObject(1) : null;
		}
	}

	/** Creates a project through the new-project form (coordinator 1, contractor 1) and returns its code. */
	protected String newProject(String title) throws Exception {
		DoNewProjectAction action = new DoNewProjectAction();
		action.setSession(session);
		action.setTitle(title);
		action.setCoordinatorId("1");
		action.setContractorId("1");
		assertEquals("success", action.execute());
		// Codes share one prefix and are zero-padded in sequence, so the string maximum is the
		// newest code.
		return (String) queryValue("select max(ID) from project");
	}

	/** A file as the upload interceptor hands it to an action. */
	protected static File upload(byte[] content) throws Exception {
		File file = File.createTempFile("upload", ".tmp");
		file.deleteOnExit();
		Files.write(file.toPath(), content);
		return file;
	}

}
