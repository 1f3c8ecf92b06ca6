/*
 * Inserts and loads SiteManager rows through this class's own lazily built SessionFactory.
 * addSiteManager saves in its own transaction and returns the generated id, or 0 if the insert
 * fails. siteManagerById loads a row by primary key with session.get. ProjectDao.saveProject calls
 * addSiteManager for site managers whose id is 0.
 */
package com.pelvinex.dao;

import com.pelvinex.orm.SiteManager;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;

public class SiteManagerDao {
		
	private static final Logger log = Logger.getLogger(SiteManagerDao.class
			.getName());
	private static SessionFactory factory;
	private Session session;

	public int addSiteManager(SiteManager siteManager) {
		
		Integer id = 0;
		
		try {
			SessionFactory sessionFactory = createSessionFactory();
			session = sessionFactory.openSession();
			
			session.beginTransaction();			
			// save returns the generated identifier, cast here to Integer, before the commit.
			id = (Integer) session.save(siteManager);			
			session.getTransaction().commit();		
			
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}	
		
		// 0 when the insert or the commit threw.
		return id;
	}
	
	public SiteManager siteManagerById(int id) {
		
		SiteManager siteManagerInDB = null;
		
		try {
			
			SessionFactory sessionFactory = createSessionFactory();
			Session session = sessionFactory.openSession();			
			// session.get returns null when no row has this id, rather than throwing.
			siteManagerInDB = (SiteManager) session.get(SiteManager.class, id);

		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return siteManagerInDB;
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}	
		
		return siteManagerInDB;
		
	}
	
	public static synchronized SessionFactory createSessionFactory() {

		// One factory for all calls, built on the first: Hibernate keeps each factory it builds until it is closed
		if (factory == null) {
			factory = new AnnotationConfiguration()
					.configure().buildSessionFactory();
		}

		return factory;
	}

}
