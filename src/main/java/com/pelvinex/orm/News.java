/*
 * Maps a news item with a description of up to 200 characters. Its ID has no generator, so the
 * caller must set it before saving, and two items saved with the same ID clash on the primary key.
 */
package com.pelvinex.orm;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "news", catalog = "jbossews")
public class News implements Serializable {

	private int id;
	private String description;

	public News() {
	}

	@Id
	@Column(name = "ID", unique = true, nullable = false)
	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Column(name = "description", length = 200)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
