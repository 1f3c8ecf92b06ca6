/*
 * Looks up one Company by primary key in a Hibernate session opened from the factory that
 * ProjectDao.createSessionFactory returns. The result is null when no row has that id, or when
 * Hibernate throws, in which case the error is logged.
 */
package com.pelvinex.dao;

import com.pelvinex.orm.Company;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class CompanyDao {

	private static final Logger log = Logger.getLogger(CompanyDao.class
			.getName());

	public Company companyById(int id) {

		Company company = null;

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			Session session = sessionFactory.openSession();
			company = (Company) session.get(Company.class, id);
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
		}

		return company;
	}

}
