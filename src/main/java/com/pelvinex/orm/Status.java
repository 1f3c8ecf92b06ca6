/*
 * Status is a JPA entity for a row of the status table, holding an integer key and a short name.
 * It is the inverse side of three one-to-many relations, each from a different visit type that
 * refers to a status through its own status property. Mapping goes through the getters, and every
 * collection starts empty and loads lazily.
 */
package com.pelvinex.orm;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "status", catalog = "jbossews")
public class Status implements Serializable {

    /**
     * A primitive int key defaults to 0 and has no generation strategy, so callers must assign a
     * real id before persisting.
     */
    private int id;
    private String name;
    private Set<VisitSignage> visitSignages = new HashSet<VisitSignage>(0);
    private Set<VisitEpcs> visitEpcses = new HashSet<VisitEpcs>(0);
    private Set<VisitEpis> visitEpises = new HashSet<VisitEpis>(0);

    public Status() {
    }

    public Status(int id) {
        this.id = id;
    }

    public Status(int id, String name, Set<VisitSignage> visitSignages, Set<VisitEpcs> visitEpcses, Set<VisitEpis> visitEpises) {
        this.id = id;
        this.name = name;
        this.visitSignages = visitSignages;
        this.visitEpcses = visitEpcses;
        this.visitEpises = visitEpises;
    }

    @Id
    @Column(name = "ID", unique = true, nullable = false)
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Column(name = "name", length = 20)
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * These three sets are read-only views of the owning side; to link a visit to a status, set
     * the status on the visit itself.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "status")
    public Set<VisitSignage> getVisitSignages() {
        return this.visitSignages;
    }

    public void setVisitSignages(Set<VisitSignage> visitSignages) {
        this.visitSignages = visitSignages;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "status")
    public Set<VisitEpcs> getVisitEpcses() {
        return this.visitEpcses;
    }

    public void setVisitEpcses(Set<VisitEpcs> visitEpcses) {
        this.visitEpcses = visitEpcses;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "status")
    public Set<VisitEpis> getVisitEpises() {
        return this.visitEpises;
    }

    public void setVisitEpises(Set<VisitEpis> visitEpises) {
        this.visitEpises = visitEpises;
    }

}
