/*
 * Maps one control_visit row, keyed by project and date together. The key columns come from
 * ControlVisitId, while the project association reads the same Project_ID column without writing
 * it, so the key changes only through the id. Up to six image Files rows are referenced by
 * nullable columns and are deleted along with the visit. The three one-to-one child records are
 * owned on their own side and follow every persistence operation of the visit.
 */
package com.pelvinex.orm;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "control_visit", catalog = "jbossews")
public class ControlVisit implements Serializable {

	private ControlVisitId id;
	/**
	 * A read-only view of the Project_ID key column: setting another project here does not change
	 * which project the row belongs to; set ControlVisitId.projectId for that.
	 */
	private Project project;
	private Files filesByImage1;
	private Files filesByImage2;
	private Files filesByImage3;
	private Files filesByImage4;
	private Files filesByImage5;
	private Files filesByImage6;
	private String report;
	private Boolean sent;
	private VisitEpis visitEpis;
	private VisitEpcs visitEpcs;
	private VisitSignage visitSignage;

	public ControlVisit() {
	}

	/**
	 * Builds a visit with only its key; every other property starts null.
	 */
	public ControlVisit(ControlVisitId id) {
		this.id = id;
	}

	@EmbeddedId
	@AttributeOverrides({
			// These overrides give the embedded key fields the same column names and lengths that
			// ControlVisitId declares, so both mappings agree.
			@AttributeOverride(name = "projectId", column = @Column(name = "Project_ID", nullable = false, length = 8)),
			@AttributeOverride(name = "date", column = @Column(name = "date", nullable = false, length = 19)) })
	public ControlVisitId getId() {
		return this.id;
	}

	public void setId(ControlVisitId id) {
		this.id = id;
	}

	/**
	 * Lazy like the other associations here, so reading it after the loading session has closed
	 * fails unless it was already initialised.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "Project_ID", nullable = false, insertable = false, updatable = false)
	public Project getProject() {
		return this.project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	/**
	 * The REMOVE cascade means deleting the visit also deletes the Files row referenced by image1;
	 * the same holds for image2 through image6.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.REMOVE })
	@JoinColumn(name = "image1")
	public Files getFilesByImage1() {
		return this.filesByImage1;
	}

	public void setFilesByImage1(Files filesByImage1) {
		this.filesByImage1 = filesByImage1;
	}

	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.REMOVE })
	@JoinColumn(name = "image2")
	public Files getFilesByImage2() {
		return this.filesByImage2;
	}

	public void setFilesByImage2(Files filesByImage2) {
		this.filesByImage2 = filesByImage2;
	}

	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.REMOVE })
	@JoinColumn(name = "image3")
	public Files getFilesByImage3() {
		return this.filesByImage3;
	}

	public void setFilesByImage3(Files filesByImage3) {
		this.filesByImage3 = filesByImage3;
	}

	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.REMOVE })
	@JoinColumn(name = "image4")
	public Files getFilesByImage4() {
		return this.filesByImage4;
	}

	public void setFilesByImage4(Files filesByImage4) {
		this.filesByImage4 = filesByImage4;
	}

	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.REMOVE })
	@JoinColumn(name = "image5")
	public Files getFilesByImage5() {
		return this.filesByImage5;
	}

	public void setFilesByImage5(Files filesByImage5) {
		this.filesByImage5 = filesByImage5;
	}

	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.REMOVE })
	@JoinColumn(name = "image6")
	public Files getFilesByImage6() {
		return this.filesByImage6;
	}

	public void setFilesByImage6(Files filesByImage6) {
		this.filesByImage6 = filesByImage6;
	}

	@Column(name = "report", length = 5000)
	public String getReport() {
		return this.report;
	}

	public void setReport(String report) {
		this.report = report;
	}

	/**
	 * Typed as Boolean rather than boolean, so a visit whose sent column is NULL reads back as
	 * null, not false.
	 */
	@Column(name = "sent")
	public Boolean getSent() {
		return this.sent;
	}

	public void setSent(Boolean sent) {
		this.sent = sent;
	}

	/**
	 * mappedBy puts the foreign key on the VisitEpis side, under its controlVisit property, and
	 * CascadeType.ALL saves, merges and deletes that record together with the visit. The same
	 * mapping holds for VisitEpcs and VisitSignage below.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "controlVisit", cascade = CascadeType.ALL)
	public VisitEpis getVisitEpis() {
		return this.visitEpis;
	}

	public void setVisitEpis(VisitEpis visitEpis) {
		this.visitEpis = visitEpis;
	}

	@OneToOne(fetch = FetchType.LAZY, mappedBy = "controlVisit", cascade = CascadeType.ALL)
	public VisitEpcs getVisitEpcs() {
		return this.visitEpcs;
	}

	public void setVisitEpcs(VisitEpcs visitEpcs) {
		this.visitEpcs = visitEpcs;
	}

	@OneToOne(fetch = FetchType.LAZY, mappedBy = "controlVisit", cascade = CascadeType.ALL)
	public VisitSignage getVisitSignage() {
		return this.visitSignage;
	}

	public void setVisitSignage(VisitSignage visitSignage) {
		this.visitSignage = visitSignage;
	}

}
