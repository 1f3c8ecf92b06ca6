package com.pelvinex.utils;

import java.io.Serializable;

/**
 * Usuario que ha iniciado sesión, guardado en la sesión bajo "usuario".
 */
public class UserSession implements Serializable {

	private int id;
	private String userName;

	public UserSession(int id, String userName) {
		this.id = id;
		this.userName = userName;
	}

	public int getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

}
