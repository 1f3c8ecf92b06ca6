/*
 * Composite key of a control visit: a project id of up to eight characters plus a date, compared
 * by value so Hibernate can match keys across sessions.
 */
package com.pelvinex.orm;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ControlVisitId implements Serializable {

	private String projectId;
	private Date date;

	public ControlVisitId() {
	}

	public ControlVisitId(String projectId, Date date) {
		this.projectId = projectId;
		this.date = date;
	}

	@Column(name = "Project_ID", nullable = false, length = 8)
	public String getProjectId() {
		return this.projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	@Column(name = "date", nullable = false, length = 19)
	public Date getDate() {
		return this.date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public boolean equals(Object other) {
		if (!(other instanceof ControlVisitId))
			return false;
		ControlVisitId castOther = (ControlVisitId) other;
		// Dates are compared by getTime, so a java.util.Date and a java.sql.Timestamp at the same
		// millisecond count as equal. An id whose own projectId or date is null never matches.
		return this.getProjectId() != null && this.getDate() != null
				&& castOther.getDate() != null
				&& this.getProjectId().equals(castOther.getProjectId())
				&& this.getDate().getTime() == castOther.getDate().getTime();
	}

	public int hashCode() {
		// Adds the project id's hash to Long.hashCode of the millisecond time; with time 0 the
		// second term is 0, leaving just the project id's hash.
		return (getProjectId() == null ? 0 : this.getProjectId().hashCode())
				+ (getDate() == null ? 0 : Long.hashCode(this.getDate().getTime()));
	}

}
