/*
 * Holds one row of the news view as a value: the date, project id, title and description are each
 * part of the key, and equality and hashing cover all four so Hibernate can tell rows apart.
 */
package com.pelvinex.orm;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Fila de la vista vw_news: una noticia de una obra, tal como la muestra el
 * tablón de noticias.
 */
@Embeddable
public class VwNewsId implements Serializable {

	private Date dateNews;
	private String projectId;
	private String title;
	private String description;

	public VwNewsId() {
	}

	@Column(name = "date_news", length = 23)
	public Date getDateNews() {
		return this.dateNews;
	}

	public void setDateNews(Date dateNews) {
		this.dateNews = dateNews;
	}

	@Column(name = "project_ID", length = 8)
	public String getProjectId() {
		return this.projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	@Column(name = "title", length = 100)
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Column(name = "description", length = 200)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean equals(Object other) {
		if (!(other instanceof VwNewsId))
			return false;
		VwNewsId castOther = (VwNewsId) other;
		// Objects.equals treats two nulls as equal, so two rows with nulls in the same places
		// still match.
		return Objects.equals(getDateNews(), castOther.getDateNews())
				&& Objects.equals(getProjectId(), castOther.getProjectId())
				&& Objects.equals(getTitle(), castOther.getTitle())
				&& Objects.equals(getDescription(), castOther.getDescription());
	}

	public int hashCode() {
		// Objects.hash combines the four values in a fixed order, counting null as 0, so equal
		// rows give equal hashes.
		return Objects.hash(getDateNews(), getProjectId(), getTitle(), getDescription());
	}

}
