/*
 * Reads news through Hibernate. listNews returns every VwNews row, newest first by id.dateNews.
 * getNews loads one News by its id. Each call takes this class's shared SessionFactory from
 * createSessionFactory, opens a session in the instance field and closes it in finally. Any
 * exception is logged and turns the result into null.
 */
package com.pelvinex.dao;

import com.pelvinex.orm.News;
import com.pelvinex.orm.VwNews;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class NewsDao {
	private static final Logger log = Logger.getLogger(NewsDao.class
			.getName());
	/**
	 * Built on first use by createSessionFactory and shared by every NewsDao. The other DAO
	 * classes each build their own factory from the same configure() call.
	 */
	private static SessionFactory factory;
	/**
	 * Holds the session of the call in progress; each method assigns it and its finally block
	 * closes it.
	 */
	Session session;

	/**
	 * Returns null, not an empty list, when the factory setup or the query throws.
	 */
	public List<VwNews> listNews() {
		List<VwNews> listNews = null;

		try {
			SessionFactory sessionFactory = createSessionFactory();
			session = sessionFactory.openSession();
			
			Criteria criteria = session.createCriteria(VwNews.class);
			criteria.addOrder( Order.desc("id.dateNews") );
			listNews = criteria.list();				
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			// Neither method begins a transaction, so this check normally skips the rollback. The
			// null and isOpen tests keep the handler itself from throwing when openSession failed.
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return listNews;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return listNews;
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}

		return listNews;
	}
	
	/**
	 * Get a news by its id from session hibernate (access to DB)
	 * @param id
	 * @return
	 */
	public News getNews(int id) {
		
		News news = null;

		try {
			SessionFactory sessionFactory = createSessionFactory();
			session = sessionFactory.openSession();
			
			Criteria criteria = session.createCriteria(News.class);
			criteria.add(Restrictions.eq("id", id));
			// An unknown id leaves the list empty, so get(0) throws IndexOutOfBoundsException. The
			// generic catch turns that into a null return.
			news = (News) criteria.list().get(0);			
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return news;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return news;
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}
	
		return news;
	}	

	/**
	 * synchronized so that two threads making the first call at the same moment do not both build
	 * a factory.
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
