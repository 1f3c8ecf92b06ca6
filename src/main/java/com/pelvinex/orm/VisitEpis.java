/*
 * Maps one row of the jbossews.visit_epis table: ten yes/no checklist answers with two optional
 * image attachments, a required status and an optional comment, keyed on the same composite id as
 * its ControlVisit. The mapping is placed on getters, so the persistence provider uses each
 * getter/setter pair as the persistent property. The shape matches VisitEpcs, apart from the
 * checklist items and a comments column that may be null.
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
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "visit_epis", catalog = "jbossews")
public class VisitEpis implements Serializable {

	/**
	 * No constructor fills this key; set it with setId before persisting, because an embedded id
	 * is not generated.
	 */
	private ControlVisitId id;
	private Files filesByImage2;
	private Files filesByImage1;
	private ControlVisit controlVisit;
	private Status status;
	private Boolean helmet;
	private Boolean faceShield;
	private Boolean harness;
	private Boolean reflectiveJacket;
	private Boolean glasses;
	private Boolean boots;
	private Boolean earmuffs;
	private Boolean gloves;
	private Boolean mask;
	private Boolean cap;
	private String comments;

	public VisitEpis() {
	}

	/**
	 * Sets only status among the NOT NULL columns; comments is nullable here, so unlike the
	 * VisitEpcs constructor it is not a parameter.
	 */
	public VisitEpis(ControlVisit controlVisit, Status status) {
		this.controlVisit = controlVisit;
		this.status = status;
	}

	public VisitEpis(Files filesByImage2, Files filesByImage1,
			ControlVisit controlVisit, Status status, Boolean helmet,
			Boolean faceShield, Boolean harness, Boolean reflectiveJacket,
			Boolean glasses, Boolean boots, Boolean earmuffs, Boolean gloves,
			Boolean mask, Boolean cap, String comments) {
		this.filesByImage2 = filesByImage2;
		this.filesByImage1 = filesByImage1;
		this.controlVisit = controlVisit;
		this.status = status;
		this.helmet = helmet;
		this.faceShield = faceShield;
		this.harness = harness;
		this.reflectiveJacket = reflectiveJacket;
		this.glasses = glasses;
		this.boots = boots;
		this.earmuffs = earmuffs;
		this.gloves = gloves;
		this.mask = mask;
		this.cap = cap;
		this.comments = comments;
	}

	/**
	 * projectId and date are stored in Project_ID (length 8) and date (length 19), both NOT NULL.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "projectId", column = @Column(name = "Project_ID", nullable = false, length = 8)),
			@AttributeOverride(name = "date", column = @Column(name = "date", nullable = false, length = 19)) })
	public ControlVisitId getId() {
		return this.id;
	}

	public void setId(ControlVisitId id) {
		this.id = id;
	}

	/**
	 * Removing this entity through the entity manager cascades to the Files entity referenced by
	 * image2; the column itself may be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.REMOVE })
	@JoinColumn(name = "image2")
	public Files getFilesByImage2() {
		return this.filesByImage2;
	}

	public void setFilesByImage2(Files filesByImage2) {
		this.filesByImage2 = filesByImage2;
	}

	/**
	 * Same REMOVE cascade for the Files entity referenced by image1.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.REMOVE })
	@JoinColumn(name = "image1")
	public Files getFilesByImage1() {
		return this.filesByImage1;
	}

	public void setFilesByImage1(Files filesByImage1) {
		this.filesByImage1 = filesByImage1;
	}

	/**
	 * The link to ControlVisit reuses this row's primary key instead of a separate column, so it
	 * resolves only if a ControlVisit exists with the same Project_ID and date.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public ControlVisit getControlVisit() {
		return this.controlVisit;
	}

	public void setControlVisit(ControlVisit controlVisit) {
		this.controlVisit = controlVisit;
	}

	/**
	 * Required column: persisting with a null status fails on the NOT NULL constraint.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "status_ID", nullable = false)
	public Status getStatus() {
		return this.status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * Every checklist column is a nullable Boolean, so each item can be true, false or null for
	 * not recorded.
	 */
	@Column(name = "helmet")
	public Boolean getHelmet() {
		return this.helmet;
	}

	public void setHelmet(Boolean helmet) {
		this.helmet = helmet;
	}

	@Column(name = "face_shield")
	public Boolean getFaceShield() {
		return this.faceShield;
	}

	public void setFaceShield(Boolean faceShield) {
		this.faceShield = faceShield;
	}

	@Column(name = "harness")
	public Boolean getHarness() {
		return this.harness;
	}

	public void setHarness(Boolean harness) {
		this.harness = harness;
	}

	@Column(name = "reflective_jacket")
	public Boolean getReflectiveJacket() {
		return this.reflectiveJacket;
	}

	public void setReflectiveJacket(Boolean reflectiveJacket) {
		this.reflectiveJacket = reflectiveJacket;
	}

	@Column(name = "glasses")
	public Boolean getGlasses() {
		return this.glasses;
	}

	public void setGlasses(Boolean glasses) {
		this.glasses = glasses;
	}

	@Column(name = "boots")
	public Boolean getBoots() {
		return this.boots;
	}

	public void setBoots(Boolean boots) {
		this.boots = boots;
	}

	@Column(name = "earmuffs")
	public Boolean getEarmuffs() {
		return this.earmuffs;
	}

	public void setEarmuffs(Boolean earmuffs) {
		this.earmuffs = earmuffs;
	}

	@Column(name = "gloves")
	public Boolean getGloves() {
		return this.gloves;
	}

	public void setGloves(Boolean gloves) {
		this.gloves = gloves;
	}

	@Column(name = "mask")
	public Boolean getMask() {
		return this.mask;
	}

	public void setMask(Boolean mask) {
		this.mask = mask;
	}
	
	@Column(name = "cap")
	public Boolean getCap() {
		return this.cap;
	}

	public void setCap(Boolean cap) {
		this.cap = cap;
	}

	/**
	 * Unlike VisitEpcs, comments has no nullable=false here, so null is accepted; the limit is
	 * still 1000 characters.
	 */
	@Column(name = "comments", length = 1000)
	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

}
