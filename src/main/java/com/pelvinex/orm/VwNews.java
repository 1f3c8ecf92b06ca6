/*
 * Maps rows of vw_news, which has no single key column, so all four columns together form the
 * embedded id and the entity carries no other state.
 */
package com.pelvinex.orm;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "vw_news", catalog = "jbossews")
public class VwNews implements Serializable {

	private VwNewsId id;

	public VwNews() {
	}

	@EmbeddedId
	@AttributeOverrides({
			// Every column here is nullable, and rows that agree on all four values become one
			// entity within a Hibernate session.
			@AttributeOverride(name = "dateNews", column = @Column(name = "date_news", length = 23)),
			@AttributeOverride(name = "projectId", column = @Column(name = "project_ID", length = 8)),
			@AttributeOverride(name = "title", column = @Column(name = "title", length = 100)),
			@AttributeOverride(name = "description", column = @Column(name = "description", length = 200)) })
	public VwNewsId getId() {
		return this.id;
	}

	public void setId(VwNewsId id) {
		this.id = id;
	}

}
