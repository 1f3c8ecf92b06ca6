/*
 * Maps a login user in the jbossews catalog: a database-assigned key, a required unique user name
 * of up to 45 characters, and a required password column that UserDao fills with its salt-and-hash
 * string.
 */
package com.pelvinex.orm;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "user", catalog = "jbossews")
public class User implements Serializable {

	private int id;
	private String userName;
	private String password;

	public User() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", unique = true, nullable = false)
	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Column(name = "user_name", unique = true, nullable = false, length = 45)
	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * A value written by UserDao.mergePass is 69 characters long: 24 Base64 characters for the
	 * 16-byte salt, the ':', and 44 for the 32-byte hash, which is within the 100 limit.
	 */
	@Column(name = "password", nullable = false, length = 100)
	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
