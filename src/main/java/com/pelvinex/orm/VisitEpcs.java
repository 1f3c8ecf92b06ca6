/*
 * Maps one row of the jbossews.visit_epcs table to an object: a set of yes/no checklist answers
 * with two optional image attachments, a required status and a required comment, all tied to one
 * control visit. The JPA annotations sit on the getters, so the provider reads and writes state
 * through each getter/setter pair rather than through the fields. The composite key is shared with
 * the linked ControlVisit.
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
@Table(name = "visit_epcs", catalog = "jbossews")
public class VisitEpcs implements Serializable {

	/**
	 * Neither argument constructor assigns this key, so setId must be called before the entity is
	 * persisted; an embedded id is not generated.
	 */
	private ControlVisitId id;
	private Files filesByImage2;
	private Files filesByImage1;
	private ControlVisit controlVisit;
	private Status status;
	private Boolean firstAidKit;
	private Boolean handrail;
	private Boolean safetyNets;
	private Boolean lifeline;
	private Boolean co2Extinguishers;
	private Boolean waterExtinguishers;
	private Boolean powderExtinguishers;
	private String comments;

	public VisitEpcs() {
	}

	/**
	 * Takes just the values whose columns are declared non-null (status_ID and comments), leaving
	 * every checklist flag and both images null.
	 */
	public VisitEpcs(ControlVisit controlVisit, Status status, String comments) {
		this.controlVisit = controlVisit;
		this.status = status;
		this.comments = comments;
	}

	public VisitEpcs(Files filesByImage2, Files filesByImage1,
			ControlVisit controlVisit, Status status, Boolean firstAidKit,
			Boolean handrail, Boolean safetyNets, Boolean lifeline,
			Boolean co2Extinguishers, Boolean waterExtinguishers,
			Boolean powderExtinguishers, String comments) {
		this.filesByImage2 = filesByImage2;
		this.filesByImage1 = filesByImage1;
		this.controlVisit = controlVisit;
		this.status = status;
		this.firstAidKit = firstAidKit;
		this.handrail = handrail;
		this.safetyNets = safetyNets;
		this.lifeline = lifeline;
		this.co2Extinguishers = co2Extinguishers;
		this.waterExtinguishers = waterExtinguishers;
		this.powderExtinguishers = powderExtinguishers;
		this.comments = comments;
	}

	/**
	 * The overrides map the embeddable's projectId and date properties onto Project_ID (length 8)
	 * and date (length 19), both NOT NULL.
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
	 * CascadeType.REMOVE means removing this row through the entity manager also removes the
	 * referenced Files entity for image2; the column has no nullable setting, so a missing image
	 * is allowed.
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
	 * Same cascade as image2: removing this entity removes the Files entity referenced by image1
	 * too.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.REMOVE })
	@JoinColumn(name = "image1")
	public Files getFilesByImage1() {
		return this.filesByImage1;
	}

	public void setFilesByImage1(Files filesByImage1) {
		this.filesByImage1 = filesByImage1;
	}

	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public ControlVisit getControlVisit() {
		return this.controlVisit;
	}

	public void setControlVisit(ControlVisit controlVisit) {
		this.controlVisit = controlVisit;
	}

	/**
	 * status_ID is declared NOT NULL, so a null status fails when the row is written.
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
	 * Each checklist column uses Boolean rather than boolean and has no nullable=false, so null
	 * stands for an unanswered item alongside true and false.
	 */
	@Column(name = "first_aid_kit")
	public Boolean getFirstAidKit() {
		return this.firstAidKit;
	}

	public void setFirstAidKit(Boolean firstAidKit) {
		this.firstAidKit = firstAidKit;
	}

	@Column(name = "handrail")
	public Boolean getHandrail() {
		return this.handrail;
	}

	public void setHandrail(Boolean handrail) {
		this.handrail = handrail;
	}

	@Column(name = "safety_nets")
	public Boolean getSafetyNets() {
		return this.safetyNets;
	}

	public void setSafetyNets(Boolean safetyNets) {
		this.safetyNets = safetyNets;
	}

	@Column(name = "lifeline")
	public Boolean getLifeline() {
		return this.lifeline;
	}

	public void setLifeline(Boolean lifeline) {
		this.lifeline = lifeline;
	}

	@Column(name = "CO2_extinguishers")
	public Boolean getCo2Extinguishers() {
		return this.co2Extinguishers;
	}

	public void setCo2Extinguishers(Boolean co2Extinguishers) {
		this.co2Extinguishers = co2Extinguishers;
	}

	@Column(name = "water_extinguishers")
	public Boolean getWaterExtinguishers() {
		return this.waterExtinguishers;
	}

	public void setWaterExtinguishers(Boolean waterExtinguishers) {
		this.waterExtinguishers = waterExtinguishers;
	}

	@Column(name = "powder_extinguishers")
	public Boolean getPowderExtinguishers() {
		return this.powderExtinguishers;
	}

	public void setPowderExtinguishers(Boolean powderExtinguishers) {
		this.powderExtinguishers = powderExtinguishers;
	}

	/**
	 * Unlike the flags, comments is NOT NULL with a 1000-character limit, so an empty string has
	 * to be stored where there is no text.
	 */
	@Column(name = "comments", nullable = false, length = 1000)
	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

}
