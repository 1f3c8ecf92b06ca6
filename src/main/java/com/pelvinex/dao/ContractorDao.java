/*
 * Reads Contractor entities through Hibernate sessions opened from
 * ProjectDao.createSessionFactory: one method lists every contractor and the other fetches one by
 * primary key. Both log any HibernateException and then return null, so callers must handle null
 * as well as an empty list.
 */
package com.pelvinex.dao;

import com.pelvinex.orm.Contractor;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Order;

public class ContractorDao {

	private static final Logger log = Logger.getLogger(ContractorDao.class
			.getName());

	public List<Contractor> listContractors() {
		List<Contractor> listContractors = null;

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			Session session = sessionFactory.openSession();

			Criteria criteria = session.createCriteria(Contractor.class);
			// Sorting by ascending id gives callers a stable order; for example, ids 3, 1, 2 come
			// back as 1, 2, 3.
			criteria.addOrder(Order.asc("id"));
			listContractors = criteria.list();
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
		}

		return listContractors;
	}

	public Contractor getContractor(int id) {

		Contractor contractor = null;

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			Session session = sessionFactory.openSession();
			contractor = (Contractor) session.get(Contractor.class, id);
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
		}

		return contractor;
	}

}
