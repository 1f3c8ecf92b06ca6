/*
 * Maps one row of the "files" table in the "jbossews" catalog to an object that records a stored
 * file's two names, path, type, date and owning user. The rest of the class is inverse one-to-many
 * collections, each listing the VisitEpcs, VisitEpis, VisitSignage, Documents or ControlVisit rows
 * that point at this file through one particular reference property. The persistence provider
 * fills and reads the object through its getters and setters. No other logic runs here, and the
 * class holds no state beyond its fields.
 */
package com.pelvinex.orm;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The mapping annotations sit on getters rather than fields, so JPA uses property access: the
 * provider reads and writes state through the getter and setter pairs, and renaming a getter
 * renames the mapped property.
 */
@Entity
@Table(name = "files", catalog = "jbossews")
public class Files implements Serializable {

	/**
	 * Primitive int, so a new, unsaved instance holds 0 rather than null until the database
	 * assigns the generated key.
	 */
	private int id;
	/**
	 * The owning user, filled lazily through the user_ID join column; it may be null because the
	 * join column is not declared non-nullable.
	 */
	private User user;
	private String originalName;
	private String systemName;
	private String path;
	private String typeFile;
	/**
	 * Only the calendar date is persisted (see the DATE mapping on the getter), so any time of day
	 * set here is lost after a round trip through the database.
	 */
	private Date date;
	/**
	 * Every collection field starts as an empty HashSet with initial capacity 0, so a newly built
	 * instance returns non-null sets from its getters; the full constructor and the setters can
	 * replace them with whatever reference is passed, null included.
	 */
	private Set<VisitEpcs> visitEpcsesForImage2 = new HashSet<VisitEpcs>(0);
	private Set<VisitEpis> visitEpisesForImage1 = new HashSet<VisitEpis>(0);
	private Set<VisitEpis> visitEpisesForImage2 = new HashSet<VisitEpis>(0);
	private Set<VisitSignage> visitSignagesForImage2 = new HashSet<VisitSignage>(
			0);
	private Set<VisitSignage> visitSignagesForImage1 = new HashSet<VisitSignage>(
			0);
	private Set<Documents> documentsesForItv = new HashSet<Documents>(0);
	private Set<Documents> documentsesForIncidentsBook = new HashSet<Documents>(
			0);
	private Set<Documents> documentsesForOpeningWorkplace = new HashSet<Documents>(
			0);
	private Set<Documents> documentsesForWorkPlan = new HashSet<Documents>(0);
	private Set<Documents> documentsesForSubcontractingBook = new HashSet<Documents>(
			0);
	private Set<ControlVisit> controlVisitsForImage3 = new HashSet<ControlVisit>(
			0);
	private Set<Documents> documentsesForTc2 = new HashSet<Documents>(0);
	private Set<ControlVisit> controlVisitsForImage2 = new HashSet<ControlVisit>(
			0);
	private Set<Documents> documentsesForPreviousAdvise = new HashSet<Documents>(
			0);
	private Set<Documents> documentsesForPss = new HashSet<Documents>(0);
	private Set<ControlVisit> controlVisitsForImage1 = new HashSet<ControlVisit>(
			0);
	private Set<Documents> documentsesForEpis = new HashSet<Documents>(0);
	private Set<Documents> documentsesForOther1 = new HashSet<Documents>(0);
	private Set<ControlVisit> controlVisitsForImage6 = new HashSet<ControlVisit>(
			0);
	private Set<Documents> documentsesForHospitals = new HashSet<Documents>(0);
	private Set<ControlVisit> controlVisitsForImage5 = new HashSet<ControlVisit>(
			0);
	private Set<VisitEpcs> visitEpcsesForImage1 = new HashSet<VisitEpcs>(0);
	private Set<ControlVisit> controlVisitsForImage4 = new HashSet<ControlVisit>(
			0);
	private Set<Documents> documentsesForOther2 = new HashSet<Documents>(0);

	/**
	 * The no-argument constructor is required by JPA so the provider can instantiate the entity
	 * before filling its properties.
	 */
	public Files() {
	}

	/**
	 * Sets only the key, leaving the scalars and the user null and the collections empty; useful
	 * for handing an existing row's identity to code that needs just the id.
	 */
	public Files(int id) {
		this.id = id;
	}

	/**
	 * Stores each argument directly, so the collections become the caller's own set objects: later
	 * changes made through either reference are seen by both, and a null argument leaves that
	 * field null.
	 */
	public Files(int id, User user, String originalName, String systemName,
			String path, String typeFile, Date date,
			Set<VisitEpcs> visitEpcsesForImage2,
			Set<VisitEpis> visitEpisesForImage1,
			Set<VisitEpis> visitEpisesForImage2,
			Set<VisitSignage> visitSignagesForImage2,
			Set<VisitSignage> visitSignagesForImage1,
			Set<Documents> documentsesForItv,
			Set<Documents> documentsesForIncidentsBook,
			Set<Documents> documentsesForOpeningWorkplace,
			Set<Documents> documentsesForWorkPlan,
			Set<Documents> documentsesForSubcontractingBook,
			Set<ControlVisit> controlVisitsForImage3,
			Set<Documents> documentsesForTc2,
			Set<ControlVisit> controlVisitsForImage2,
			Set<Documents> documentsesForPreviousAdvise,
			Set<Documents> documentsesForPss,
			Set<ControlVisit> controlVisitsForImage1,
			Set<Documents> documentsesForEpis,
			Set<Documents> documentsesForOther1,
			Set<ControlVisit> controlVisitsForImage6,
			Set<Documents> documentsesForHospitals,
			Set<ControlVisit> controlVisitsForImage5,
			Set<VisitEpcs> visitEpcsesForImage1,
			Set<ControlVisit> controlVisitsForImage4,
			Set<Documents> documentsesForOther2) {
		this.id = id;
		this.user = user;
		this.originalName = originalName;
		this.systemName = systemName;
		this.path = path;
		this.typeFile = typeFile;
		this.date = date;
		this.visitEpcsesForImage2 = visitEpcsesForImage2;
		this.visitEpisesForImage1 = visitEpisesForImage1;
		this.visitEpisesForImage2 = visitEpisesForImage2;
		this.visitSignagesForImage2 = visitSignagesForImage2;
		this.visitSignagesForImage1 = visitSignagesForImage1;
		this.documentsesForItv = documentsesForItv;
		this.documentsesForIncidentsBook = documentsesForIncidentsBook;
		this.documentsesForOpeningWorkplace = documentsesForOpeningWorkplace;
		this.documentsesForWorkPlan = documentsesForWorkPlan;
		this.documentsesForSubcontractingBook = documentsesForSubcontractingBook;
		this.controlVisitsForImage3 = controlVisitsForImage3;
		this.documentsesForTc2 = documentsesForTc2;
		this.controlVisitsForImage2 = controlVisitsForImage2;
		this.documentsesForPreviousAdvise = documentsesForPreviousAdvise;
		this.documentsesForPss = documentsesForPss;
		this.controlVisitsForImage1 = controlVisitsForImage1;
		this.documentsesForEpis = documentsesForEpis;
		this.documentsesForOther1 = documentsesForOther1;
		this.controlVisitsForImage6 = controlVisitsForImage6;
		this.documentsesForHospitals = documentsesForHospitals;
		this.controlVisitsForImage5 = controlVisitsForImage5;
		this.visitEpcsesForImage1 = visitEpcsesForImage1;
		this.controlVisitsForImage4 = controlVisitsForImage4;
		this.documentsesForOther2 = documentsesForOther2;
	}

	/**
	 * IDENTITY generation lets the database produce the key on insert, so a persisted instance's
	 * id is only meaningful after the insert has been flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public int getId() {
		return this.id;
	}

	/**
	 * Called by the provider under property access when it loads a row or after it obtains the
	 * generated key.
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * With LAZY fetch the user is loaded on first access, which needs an open persistence context;
	 * touching it after the context has closed can fail in the provider.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_ID")
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Values longer than the declared column lengths here and on the next three getters (100, 100,
	 * 200 and 50 characters) will not fit the schema the mapping describes.
	 */
	@Column(name = "original_name", length = 100)
	public String getOriginalName() {
		return this.originalName;
	}

	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}

	@Column(name = "system_name", length = 100)
	public String getSystemName() {
		return this.systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	@Column(name = "path", length = 200)
	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Column(name = "type_file", length = 50)
	public String getTypeFile() {
		return this.typeFile;
	}

	public void setTypeFile(String typeFile) {
		this.typeFile = typeFile;
	}

	/**
	 * TemporalType.DATE maps the java.util.Date to an SQL DATE, which drops the time part; for
	 * example, a value of 14:30 on some day reads back as midnight of that day.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "date", length = 10)
	public Date getDate() {
		return this.date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Inverse side of the filesByImage2 property on VisitEpcs: the foreign key belongs to
	 * VisitEpcs, so adding to or removing from this set alone writes nothing to the database, and
	 * the link has to be set on the VisitEpcs object.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage2")
	public Set<VisitEpcs> getVisitEpcsesForImage2() {
		return this.visitEpcsesForImage2;
	}

	public void setVisitEpcsesForImage2(Set<VisitEpcs> visitEpcsesForImage2) {
		this.visitEpcsesForImage2 = visitEpcsesForImage2;
	}

	/**
	 * VisitEpis points at this entity through two different properties, filesByImage1 here and
	 * filesByImage2 below, so the same VisitEpis may appear in both sets when both of its images
	 * are this file.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage1")
	public Set<VisitEpis> getVisitEpisesForImage1() {
		return this.visitEpisesForImage1;
	}

	public void setVisitEpisesForImage1(Set<VisitEpis> visitEpisesForImage1) {
		this.visitEpisesForImage1 = visitEpisesForImage1;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage2")
	public Set<VisitEpis> getVisitEpisesForImage2() {
		return this.visitEpisesForImage2;
	}

	public void setVisitEpisesForImage2(Set<VisitEpis> visitEpisesForImage2) {
		this.visitEpisesForImage2 = visitEpisesForImage2;
	}

	/**
	 * Pairs with the filesByImage1 collection that follows; a VisitSignage references files
	 * through two separate properties, each with its own set here.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage2")
	public Set<VisitSignage> getVisitSignagesForImage2() {
		return this.visitSignagesForImage2;
	}

	public void setVisitSignagesForImage2(
			Set<VisitSignage> visitSignagesForImage2) {
		this.visitSignagesForImage2 = visitSignagesForImage2;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage1")
	public Set<VisitSignage> getVisitSignagesForImage1() {
		return this.visitSignagesForImage1;
	}

	public void setVisitSignagesForImage1(
			Set<VisitSignage> visitSignagesForImage1) {
		this.visitSignagesForImage1 = visitSignagesForImage1;
	}

	/**
	 * Documents has many separate file references, and this set and the other Documents-typed sets
	 * each mirror exactly one of them; this one lists documents whose filesByItv points here.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByItv")
	public Set<Documents> getDocumentsesForItv() {
		return this.documentsesForItv;
	}

	public void setDocumentsesForItv(Set<Documents> documentsesForItv) {
		this.documentsesForItv = documentsesForItv;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByIncidentsBook")
	public Set<Documents> getDocumentsesForIncidentsBook() {
		return this.documentsesForIncidentsBook;
	}

	public void setDocumentsesForIncidentsBook(
			Set<Documents> documentsesForIncidentsBook) {
		this.documentsesForIncidentsBook = documentsesForIncidentsBook;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByOpeningWorkplace")
	public Set<Documents> getDocumentsesForOpeningWorkplace() {
		return this.documentsesForOpeningWorkplace;
	}

	public void setDocumentsesForOpeningWorkplace(
			Set<Documents> documentsesForOpeningWorkplace) {
		this.documentsesForOpeningWorkplace = documentsesForOpeningWorkplace;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByWorkPlan")
	public Set<Documents> getDocumentsesForWorkPlan() {
		return this.documentsesForWorkPlan;
	}

	public void setDocumentsesForWorkPlan(
			Set<Documents> documentsesForWorkPlan) {
		this.documentsesForWorkPlan = documentsesForWorkPlan;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesBySubcontractingBook")
	public Set<Documents> getDocumentsesForSubcontractingBook() {
		return this.documentsesForSubcontractingBook;
	}

	public void setDocumentsesForSubcontractingBook(
			Set<Documents> documentsesForSubcontractingBook) {
		this.documentsesForSubcontractingBook = documentsesForSubcontractingBook;
	}

	/**
	 * ControlVisit refers to files through filesByImage1 to filesByImage6, and this entity has one
	 * inverse set for each; they are declared out of numeric order, image3 being this one.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage3")
	public Set<ControlVisit> getControlVisitsForImage3() {
		return this.controlVisitsForImage3;
	}

	public void setControlVisitsForImage3(
			Set<ControlVisit> controlVisitsForImage3) {
		this.controlVisitsForImage3 = controlVisitsForImage3;
	}

	/**
	 * Lists documents whose filesByTc2 property points here; as with every inverse set in this
	 * class, the link is changed on the Documents side.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByTc2")
	public Set<Documents> getDocumentsesForTc2() {
		return this.documentsesForTc2;
	}

	public void setDocumentsesForTc2(Set<Documents> documentsesForTc2) {
		this.documentsesForTc2 = documentsesForTc2;
	}

	/**
	 * One of the six ControlVisit image sets; a visit using this file for several images shows up
	 * in several of these sets.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage2")
	public Set<ControlVisit> getControlVisitsForImage2() {
		return this.controlVisitsForImage2;
	}

	public void setControlVisitsForImage2(
			Set<ControlVisit> controlVisitsForImage2) {
		this.controlVisitsForImage2 = controlVisitsForImage2;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByPreviousAdvise")
	public Set<Documents> getDocumentsesForPreviousAdvise() {
		return this.documentsesForPreviousAdvise;
	}

	public void setDocumentsesForPreviousAdvise(
			Set<Documents> documentsesForPreviousAdvise) {
		this.documentsesForPreviousAdvise = documentsesForPreviousAdvise;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByPss")
	public Set<Documents> getDocumentsesForPss() {
		return this.documentsesForPss;
	}

	public void setDocumentsesForPss(Set<Documents> documentsesForPss) {
		this.documentsesForPss = documentsesForPss;
	}

	/**
	 * Mirrors filesByImage1 on ControlVisit; lazy like the other collections, so it is read from
	 * the database on first iteration inside an open persistence context.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage1")
	public Set<ControlVisit> getControlVisitsForImage1() {
		return this.controlVisitsForImage1;
	}

	public void setControlVisitsForImage1(
			Set<ControlVisit> controlVisitsForImage1) {
		this.controlVisitsForImage1 = controlVisitsForImage1;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByEpis")
	public Set<Documents> getDocumentsesForEpis() {
		return this.documentsesForEpis;
	}

	public void setDocumentsesForEpis(Set<Documents> documentsesForEpis) {
		this.documentsesForEpis = documentsesForEpis;
	}

	/**
	 * filesByOther1 and filesByOther2 are separate Documents properties, so a document may be
	 * listed in this set, in the one for Other2, or in both.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByOther1")
	public Set<Documents> getDocumentsesForOther1() {
		return this.documentsesForOther1;
	}

	public void setDocumentsesForOther1(Set<Documents> documentsesForOther1) {
		this.documentsesForOther1 = documentsesForOther1;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage6")
	public Set<ControlVisit> getControlVisitsForImage6() {
		return this.controlVisitsForImage6;
	}

	public void setControlVisitsForImage6(
			Set<ControlVisit> controlVisitsForImage6) {
		this.controlVisitsForImage6 = controlVisitsForImage6;
	}

	/**
	 * Lists documents whose filesByHospitals property points here.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByHospitals")
	public Set<Documents> getDocumentsesForHospitals() {
		return this.documentsesForHospitals;
	}

	public void setDocumentsesForHospitals(
			Set<Documents> documentsesForHospitals) {
		this.documentsesForHospitals = documentsesForHospitals;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage5")
	public Set<ControlVisit> getControlVisitsForImage5() {
		return this.controlVisitsForImage5;
	}

	public void setControlVisitsForImage5(
			Set<ControlVisit> controlVisitsForImage5) {
		this.controlVisitsForImage5 = controlVisitsForImage5;
	}

	/**
	 * Counterpart of the image2 VisitEpcs set declared first in the class, following the
	 * filesByImage1 property instead.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage1")
	public Set<VisitEpcs> getVisitEpcsesForImage1() {
		return this.visitEpcsesForImage1;
	}

	public void setVisitEpcsesForImage1(Set<VisitEpcs> visitEpcsesForImage1) {
		this.visitEpcsesForImage1 = visitEpcsesForImage1;
	}

	/**
	 * Last of the ControlVisit image sets, mirroring filesByImage4.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByImage4")
	public Set<ControlVisit> getControlVisitsForImage4() {
		return this.controlVisitsForImage4;
	}

	public void setControlVisitsForImage4(
			Set<ControlVisit> controlVisitsForImage4) {
		this.controlVisitsForImage4 = controlVisitsForImage4;
	}

	/**
	 * Mirrors filesByOther2 on Documents; the setter below replaces the whole set reference, so
	 * the provider's tracked collection is swapped for the one passed in.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "filesByOther2")
	public Set<Documents> getDocumentsesForOther2() {
		return this.documentsesForOther2;
	}

	public void setDocumentsesForOther2(Set<Documents> documentsesForOther2) {
		this.documentsesForOther2 = documentsesForOther2;
	}

}
