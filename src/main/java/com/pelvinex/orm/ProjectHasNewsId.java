/*
 * Composite key of the link between a project and a news item, compared by both ids.
 */
package com.pelvinex.orm;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProjectHasNewsId implements Serializable {

	private String projectId;
	private int newsId;

	public ProjectHasNewsId() {
	}

	public ProjectHasNewsId(String projectId, int newsId) {
		this.projectId = projectId;
		this.newsId = newsId;
	}

	@Column(name = "project_ID", nullable = false, length = 8)
	public String getProjectId() {
		return this.projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	@Column(name = "news_ID", nullable = false)
	public int getNewsId() {
		return this.newsId;
	}

	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public boolean equals(Object other) {
		if (!(other instanceof ProjectHasNewsId))
			return false;
		ProjectHasNewsId castOther = (ProjectHasNewsId) other;
		// The int comparison runs first, and a null projectId on this side makes the result false.
		return this.getNewsId() == castOther.getNewsId()
				&& this.getProjectId() != null
				&& this.getProjectId().equals(castOther.getProjectId());
	}

	public int hashCode() {
		// Example: newsId 2 with a null projectId gives 37 * 2 + 0 = 74. Equal ids produce equal
		// hashes because both terms come from the compared fields.
		return 37 * this.getNewsId()
				+ (getProjectId() == null ? 0 : this.getProjectId().hashCode());
	}

}
