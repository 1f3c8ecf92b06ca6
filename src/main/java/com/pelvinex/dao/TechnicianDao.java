/*
 * Loads one Technician by id with a Criteria query on a session from this class's lazily built
 * SessionFactory. The session is closed in finally. Any exception, including an empty result, is
 * logged and gives null. ProjectDao.createNewProject uses it to attach the technician to a new
 * project.
 */
package com.pelvinex.dao;

import com.pelvinex.orm.Technician;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.criterion.Restrictions;

public class TechnicianDao {

	private static final Logger log = Logger.getLogger(TechnicianDao.class
			.getName());
	private static SessionFactory factory;
	Session session;
	
	public Technician getTechnician (int id) {
		
		Technician technician = null;

		try {
			SessionFactory sessionFactory = createSessionFactory();
			session = sessionFactory.openSession();
			
			Criteria criteria = session.createCriteria(Technician.class);
			criteria.add(Restrictions.eq("id", id));
			// An unknown id leaves the list empty, so get(0) throws IndexOutOfBoundsException. The
			// catch below turns that into a null return.
			technician = (Technician) criteria.list().get(0);			
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return technician;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return technician;
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}
	
		return technician;
		
	}
	
	/**
	 * synchronized so that only one factory is built when the first calls overlap.
	 */
	public static synchronized SessionFactory createSessionFactory() {

		// One factory for all calls, built on the first: Hibernate keeps each factory it builds until it is closed
		if (factory == null) {
			factory = new AnnotationConfiguration()
					.configure().buildSessionFactory();
		}

		return factory;
	}
	
}
