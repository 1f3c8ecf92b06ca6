/*
 * Logs in as the seeded user through LoginAction. A wrong password returns "login" with an error
 * and leaves the session map empty. The right password stores a UserSession for user 1 under
 * "usuario".
 */
package com.pelvinex.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvinex.DatabaseTest;
import com.pelvinex.utils.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class LoginActionTest extends DatabaseTest {

	@Test
	public void seededUserLogsInAndAWrongPasswordIsRefused() throws Exception {
		// Uses a new empty map rather than the inherited one, which already holds a logged-in
		// user, so the test shows only what login itself stores.
		Map<String, Object> newSession = new HashMap<>();
		LoginAction login = new LoginAction();
		login.setSession(newSession);
		login.setUserName("tecnico");
		login.setPassword("mala");
		assertEquals("login", login.execute());
		assertTrue(login.getActionErrors().contains("Usuario o contraseña incorrectos."));
		assertTrue(newSession.isEmpty());

		// The same action is reused, and the seeded user's password equals its user name.
		login.setPassword("tecnico");
		assertEquals("success", login.execute());
		UserSession user = (UserSession) newSession.get("usuario");
		assertEquals(1, user.getId());
		assertEquals("tecnico", user.getUserName());
	}

}
