/*
 * Reads Coordinator entities with Hibernate, opening a session from
 * ProjectDao.createSessionFactory on each call. listCoordinators returns all rows in ascending id
 * order, and getCoordinator returns one row by primary key. A HibernateException is logged and
 * turns the result into null.
 */
package com.pelvinex.dao;

import com.pelvinex.orm.Coordinator;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Order;

public class CoordinatorDao {

	private static final Logger log = Logger.getLogger(CoordinatorDao.class
			.getName());

	public List<Coordinator> listCoordinators() {
		List<Coordinator> listCoordinators = null;

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			Session session = sessionFactory.openSession();

			Criteria criteria = session.createCriteria(Coordinator.class);
			criteria.addOrder(Order.asc("id"));
			listCoordinators = criteria.list();
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
		}

		return listCoordinators;
	}

	public Coordinator getCoordinator(int id) {

		Coordinator coordinator = null;

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			Session session = sessionFactory.openSession();
			// session.get returns null when no coordinator has this id, so a null result means
			// either a missing row or a logged failure.
			coordinator = (Coordinator) session.get(Coordinator.class, id);
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
		}

		return coordinator;
	}

}
