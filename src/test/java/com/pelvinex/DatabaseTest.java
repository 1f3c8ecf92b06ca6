package com.pelvinex;

import com.pelvinex.utils.UserSession;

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
		try (Connection connection = DriverManager.getConnection("jdbc:mariadb://localhost:3306/?allowMultiQueries=true", "root", "")) {
			connection.createStatement().execute(schema);
		}
		session = new HashMap<>();
		session.put("usuario", new UserSession(1, "tecnico"));
	}

	/** First column of the first row of a query on jbossews, or null. */
	protected static Object queryValue(String sql) throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:mariadb://localhost:3306/jbossews", "pss", "pss");
				ResultSet resultSet = connection.createStatement().executeQuery(sql)) {
			return resultSet.next() ? resultSet.getObject(1) : null;
		}
	}

}
