/*
 * Reads the "usuario" session entry as a UserSession, either returning it or reporting whether a
 * non-null one is present.
 */
package com.pelvinex.utils;

import java.util.Map;

import org.apache.log4j.Logger;

public class Utilities {
	private final static Logger logger = Logger.getLogger(Utilities.class.getName());
	
	/**
	 * The map must be non-null; a missing key gives null.
	 */
	public UserSession getUserSession(Map session) {
		UserSession user = null;
		if (session.containsKey("usuario"))
			user = (UserSession) session.get("usuario");
		return user;
	}
	
	public boolean hayUsuarioEnSession(Map session) {
		if (session == null)
			return false;
		
		boolean inSession = false;
		UserSession userInSession = null;
		
		if (session.containsKey("usuario")) {
			userInSession = (UserSession) session.get("usuario");
			// A key mapped to null counts as no user.
			if( userInSession != null )
				inSession = true;
		}
		return inSession;
	}
	
}
