/*
 * Maps a technician with an identity-generated ID and an email of up to 100 characters; id stays 0
 * on a new object until the database assigns it on insert.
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
@Table(name = "technician", catalog = "jbossews")
public class Technician implements Serializable {

	private int id;
	private String email;

	public Technician() {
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

	/**
	 * The email column is nullable, since no nullable = false is declared.
	 */
	@Column(name = "email", length = 100)
	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
