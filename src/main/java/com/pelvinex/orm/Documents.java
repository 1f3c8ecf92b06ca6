/*
 * Maps the documents table, one row per project. The key is not generated on its own: the foreign
 * generator copies it from the associated Project when the row is saved, so project must be set
 * first, as the Documents(Project) constructor does. Twelve nullable columns each point to a Files
 * row. None of them cascades, so removing a Documents row leaves its Files rows in place, and a
 * file is attached by setting the matching property.
 */
package com.pelvinex.orm;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Documentación de una obra: su id es el de la obra.
 */
@Entity
@Table(name = "documents", catalog = "jbossews")
public class Documents implements Serializable {

	/**
	 * Takes its value from project when the row is saved.
	 */
	private String projectId;
	private Project project;
	/**
	 * Each filesBy field holds the Files row linked from the column of the matching name; for
	 * example, filesByWorkPlan comes from work_plan.
	 */
	private Files filesByItv;
	private Files filesByIncidentsBook;
	private Files filesByOpeningWorkplace;
	private Files filesByWorkPlan;
	private Files filesBySubcontractingBook;
	private Files filesByTc2;
	private Files filesByPreviousAdvise;
	private Files filesByPss;
	private Files filesByEpis;
	private Files filesByOther1;
	private Files filesByHospitals;
	private Files filesByOther2;

	public Documents() {
	}

	/**
	 * Sets the one property the key generator needs before the row is saved.
	 */
	public Documents(Project project) {
		this.project = project;
	}

	/**
	 * The generator named here reads the id of the property named project; the column length of 8
	 * matches the project id length used elsewhere, as in ControlVisitId.
	 */
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "project"))
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "project_ID", unique = true, nullable = false, length = 8)
	public String getProjectId() {
		return this.projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**
	 * PrimaryKeyJoinColumn joins on this table's own key instead of a separate foreign key column,
	 * so the project_ID value is both the key and the link.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Project getProject() {
		return this.project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	/**
	 * Many rows may share one Files row since this is many-to-one, and a null here stores NULL in
	 * the itv column. The same holds for each file reference below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "itv")
	public Files getFilesByItv() {
		return this.filesByItv;
	}

	public void setFilesByItv(Files filesByItv) {
		this.filesByItv = filesByItv;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "incidents_book")
	public Files getFilesByIncidentsBook() {
		return this.filesByIncidentsBook;
	}

	public void setFilesByIncidentsBook(Files filesByIncidentsBook) {
		this.filesByIncidentsBook = filesByIncidentsBook;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "opening_workplace")
	public Files getFilesByOpeningWorkplace() {
		return this.filesByOpeningWorkplace;
	}

	public void setFilesByOpeningWorkplace(Files filesByOpeningWorkplace) {
		this.filesByOpeningWorkplace = filesByOpeningWorkplace;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "work_plan")
	public Files getFilesByWorkPlan() {
		return this.filesByWorkPlan;
	}

	public void setFilesByWorkPlan(Files filesByWorkPlan) {
		this.filesByWorkPlan = filesByWorkPlan;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "subcontracting_book")
	public Files getFilesBySubcontractingBook() {
		return this.filesBySubcontractingBook;
	}

	public void setFilesBySubcontractingBook(Files filesBySubcontractingBook) {
		this.filesBySubcontractingBook = filesBySubcontractingBook;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "tc2")
	public Files getFilesByTc2() {
		return this.filesByTc2;
	}

	public void setFilesByTc2(Files filesByTc2) {
		this.filesByTc2 = filesByTc2;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "previous_advise")
	public Files getFilesByPreviousAdvise() {
		return this.filesByPreviousAdvise;
	}

	public void setFilesByPreviousAdvise(Files filesByPreviousAdvise) {
		this.filesByPreviousAdvise = filesByPreviousAdvise;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "pss")
	public Files getFilesByPss() {
		return this.filesByPss;
	}

	public void setFilesByPss(Files filesByPss) {
		this.filesByPss = filesByPss;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "epis")
	public Files getFilesByEpis() {
		return this.filesByEpis;
	}

	public void setFilesByEpis(Files filesByEpis) {
		this.filesByEpis = filesByEpis;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "other1")
	public Files getFilesByOther1() {
		return this.filesByOther1;
	}

	public void setFilesByOther1(Files filesByOther1) {
		this.filesByOther1 = filesByOther1;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "hospitals")
	public Files getFilesByHospitals() {
		return this.filesByHospitals;
	}

	public void setFilesByHospitals(Files filesByHospitals) {
		this.filesByHospitals = filesByHospitals;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "other2")
	public Files getFilesByOther2() {
		return this.filesByOther2;
	}

	public void setFilesByOther2(Files filesByOther2) {
		this.filesByOther2 = filesByOther2;
	}

}
