/*
 * Maps the contractor table: an identity-generated ID and an optional company_ID reference to
 * Company.
 */
package com.pelvinex.orm;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "contractor", catalog = "jbossews")
public class Contractor implements Serializable {

	private int id;
	private Company company;

	public Contractor() {
	}

	/**
	 * With IDENTITY, id stays 0 on a new object until the database assigns it on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", unique = true, nullable = false)
	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Lazy fetch returns a proxy that loads the Company only on first access, which needs the
	 * loading session to still be open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "company_ID")
	public Company getCompany() {
		return this.company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

}
