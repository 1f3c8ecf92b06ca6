/*
 * Maps one row of the visit_signage table in the jbossews catalog as a JPA entity, using property
 * access because the mapping annotations sit on the getters. The key is a ControlVisitId embedded
 * id of project_ID and date. The linked ControlVisit is joined through that same primary key, so a
 * signage row reuses its visit's key instead of holding a foreign key column. Each row also holds
 * two optional image references to Files rows, a required Status, nullable wrapper flags and a
 * road way number, and a required comments text.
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
@Table(name = "visit_signage", catalog = "jbossews")
public class VisitSignage implements Serializable {

    /**
     * Neither constructor sets the id, and an embedded id is never generated by the provider, so
     * setId must be called with a filled ControlVisitId before persisting.
     */
    private ControlVisitId id;
    private Files filesByImage2;
    private Files filesByImage1;
    /**
     * Kept apart from id: setControlVisit only assigns this field, so the id must be set to match
     * the visit's key by hand for the primary key join to line up.
     */
    private ControlVisit controlVisit;
    private Status status;
    /**
     * Wrapper types let each column store SQL NULL, so a null here reads as "not recorded", which
     * differs from false or zero.
     */
    private Integer roadWay;
    private Boolean fix;
    private Boolean mobile;
    private Boolean cones;
    private Boolean semaphore;
    private Boolean speedBumps;
    private Boolean trafficController;
    private Boolean tp3;
    private Boolean tp15;
    private Boolean tp15a;
    private Boolean tp15b;
    private Boolean tp17;
    private Boolean tp17a;
    private Boolean tp17b;
    private Boolean tp18;
    private Boolean tp19;
    private Boolean tp25;
    private Boolean tp28;
    private Boolean tp30;
    private Boolean tp50;
    private Boolean tr301;
    private Boolean tr302;
    private Boolean tr303;
    private Boolean tr305;
    private String comments;

    /**
     * JPA needs a no-argument constructor to build instances when loading rows.
     */
    public VisitSignage() {
    }

    /**
     * Covers the associations and columns marked nullable=false (status, comments) plus the visit;
     * every other property stays null until a setter runs.
     */
    public VisitSignage(ControlVisit controlVisit, Status status, String comments) {
        this.controlVisit = controlVisit;
        this.status = status;
        this.comments = comments;
    }

    /**
     * Image parameters come in the order image2 then image1, the reverse of their numbering, so
     * callers must keep this order or the two columns swap.
     */
    public VisitSignage(Files filesByImage2, Files filesByImage1, ControlVisit controlVisit, Status status, Integer roadWay, Boolean fix, Boolean mobile, Boolean cones, Boolean semaphore, Boolean speedBumps, Boolean trafficController, Boolean tp3, Boolean tp15, Boolean tp15a, Boolean tp15b, Boolean tp17, Boolean tp17a, Boolean tp17b, Boolean tp18, Boolean tp19, Boolean tp25, Boolean tp28, Boolean tp30, Boolean tp50, Boolean tr301, Boolean tr302, Boolean tr303, Boolean tr305, String comments) {
        this.filesByImage2 = filesByImage2;
        this.filesByImage1 = filesByImage1;
        this.controlVisit = controlVisit;
        this.status = status;
        this.roadWay = roadWay;
        this.fix = fix;
        this.mobile = mobile;
        this.cones = cones;
        this.semaphore = semaphore;
        this.speedBumps = speedBumps;
        this.trafficController = trafficController;
        this.tp3 = tp3;
        this.tp15 = tp15;
        this.tp15a = tp15a;
        this.tp15b = tp15b;
        this.tp17 = tp17;
        this.tp17a = tp17a;
        this.tp17b = tp17b;
        this.tp18 = tp18;
        this.tp19 = tp19;
        this.tp25 = tp25;
        this.tp28 = tp28;
        this.tp30 = tp30;
        this.tp50 = tp50;
        this.tr301 = tr301;
        this.tr302 = tr302;
        this.tr303 = tr303;
        this.tr305 = tr305;
        this.comments = comments;
    }

    /**
     * Renames the embedded properties projectId and date to the columns project_ID and date, both
     * not null, with lengths 8 and 19 used when the schema is generated.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "projectId", column = @Column(name = "project_ID", nullable = false, length = 8))
        ,
                @AttributeOverride(name = "date", column = @Column(name = "date", nullable = false, length = 19))})
    public ControlVisitId getId() {
        return this.id;
    }

    public void setId(ControlVisitId id) {
        this.id = id;
    }

    /**
     * Removing this entity through the EntityManager also removes the Files row it points to in
     * image2, because of CascadeType.REMOVE; a null reference stores NULL in image2.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.REMOVE)
    @JoinColumn(name = "image2")
    public Files getFilesByImage2() {
        return this.filesByImage2;
    }

    public void setFilesByImage2(Files filesByImage2) {
        this.filesByImage2 = filesByImage2;
    }

    /**
     * Same mapping as image2: a lazy many-to-one on column image1 whose Files row is removed along
     * with this entity.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.REMOVE)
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
     * status_ID is not null and has no cascade, so the Status passed in must already be a stored
     * row when this entity is flushed.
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
     * Nullable integer column road_way; no range is checked in this class.
     */
    @Column(name = "road_way")
    public Integer getRoadWay() {
        return this.roadWay;
    }

    public void setRoadWay(Integer roadWay) {
        this.roadWay = roadWay;
    }

    @Column(name = "fix")
    public Boolean getFix() {
        return this.fix;
    }

    public void setFix(Boolean fix) {
        this.fix = fix;
    }

    @Column(name = "mobile")
    public Boolean getMobile() {
        return this.mobile;
    }

    public void setMobile(Boolean mobile) {
        this.mobile = mobile;
    }

    @Column(name = "cones")
    public Boolean getCones() {
        return this.cones;
    }

    public void setCones(Boolean cones) {
        this.cones = cones;
    }

    @Column(name = "semaphore")
    public Boolean getSemaphore() {
        return this.semaphore;
    }

    public void setSemaphore(Boolean semaphore) {
        this.semaphore = semaphore;
    }

    @Column(name = "speed_bumps")
    public Boolean getSpeedBumps() {
        return this.speedBumps;
    }

    public void setSpeedBumps(Boolean speedBumps) {
        this.speedBumps = speedBumps;
    }

    @Column(name = "traffic_controller")
    public Boolean getTrafficController() {
        return this.trafficController;
    }

    public void setTrafficController(Boolean trafficController) {
        this.trafficController = trafficController;
    }

    /**
     * The TP columns use upper-case names with a lower-case suffix (TP15a, TP17b), which must
     * match the table exactly on case-sensitive databases.
     */
    @Column(name = "TP3")
    public Boolean getTp3() {
        return this.tp3;
    }

    public void setTp3(Boolean tp3) {
        this.tp3 = tp3;
    }

    @Column(name = "TP15")
    public Boolean getTp15() {
        return this.tp15;
    }

    public void setTp15(Boolean tp15) {
        this.tp15 = tp15;
    }

    @Column(name = "TP15a")
    public Boolean getTp15a() {
        return this.tp15a;
    }

    public void setTp15a(Boolean tp15a) {
        this.tp15a = tp15a;
    }

    @Column(name = "TP15b")
    public Boolean getTp15b() {
        return this.tp15b;
    }

    public void setTp15b(Boolean tp15b) {
        this.tp15b = tp15b;
    }

    @Column(name = "TP17")
    public Boolean getTp17() {
        return this.tp17;
    }

    public void setTp17(Boolean tp17) {
        this.tp17 = tp17;
    }

    @Column(name = "TP17a")
    public Boolean getTp17a() {
        return this.tp17a;
    }

    public void setTp17a(Boolean tp17a) {
        this.tp17a = tp17a;
    }

    @Column(name = "TP17b")
    public Boolean getTp17b() {
        return this.tp17b;
    }

    public void setTp17b(Boolean tp17b) {
        this.tp17b = tp17b;
    }

    @Column(name = "TP18")
    public Boolean getTp18() {
        return this.tp18;
    }

    public void setTp18(Boolean tp18) {
        this.tp18 = tp18;
    }

    @Column(name = "TP19")
    public Boolean getTp19() {
        return this.tp19;
    }

    public void setTp19(Boolean tp19) {
        this.tp19 = tp19;
    }

    @Column(name = "TP25")
    public Boolean getTp25() {
        return this.tp25;
    }

    public void setTp25(Boolean tp25) {
        this.tp25 = tp25;
    }

    @Column(name = "TP28")
    public Boolean getTp28() {
        return this.tp28;
    }

    public void setTp28(Boolean tp28) {
        this.tp28 = tp28;
    }

    @Column(name = "TP30")
    public Boolean getTp30() {
        return this.tp30;
    }

    public void setTp30(Boolean tp30) {
        this.tp30 = tp30;
    }

    @Column(name = "TP50")
    public Boolean getTp50() {
        return this.tp50;
    }

    public void setTp50(Boolean tp50) {
        this.tp50 = tp50;
    }

    /**
     * TR columns follow the same pattern as the TP ones: one nullable boolean each, named only by
     * the annotation.
     */
    @Column(name = "TR301")
    public Boolean getTr301() {
        return this.tr301;
    }

    public void setTr301(Boolean tr301) {
        this.tr301 = tr301;
    }

    @Column(name = "TR302")
    public Boolean getTr302() {
        return this.tr302;
    }

    public void setTr302(Boolean tr302) {
        this.tr302 = tr302;
    }

    @Column(name = "TR303")
    public Boolean getTr303() {
        return this.tr303;
    }

    public void setTr303(Boolean tr303) {
        this.tr303 = tr303;
    }

    @Column(name = "TR305")
    public Boolean getTr305() {
        return this.tr305;
    }

    public void setTr305(Boolean tr305) {
        this.tr305 = tr305;
    }

    /**
     * nullable=false and length 1000 shape the generated schema; inserting a null or longer text
     * fails at the database, not in this setter.
     */
    @Column(name = "comments", nullable = false, length = 1000)
    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

}
