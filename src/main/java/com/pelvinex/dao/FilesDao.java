/*
 * Reads, inserts and updates Files records through Hibernate sessions from
 * ProjectDao.createSessionFactory. The two write methods open their session into the shared field,
 * run save or merge inside a transaction, roll back when Hibernate throws, and close the session
 * in finally; fileById uses a local session instead.
 */
package com.pelvinex.dao;

import com.pelvinex.orm.Files;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class FilesDao {

	private static final Logger log = Logger.getLogger(FilesDao.class
			.getName());
	/**
	 * Holds the session opened by the latest addFile or mergeFile call.
	 */
	private Session session;

	public Files fileById(int id) {

		Files file = null;

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			Session session = sessionFactory.openSession();
			file = (Files) session.get(Files.class, id);
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
		}

		return file;
	}

	/**
	 * Guarda el registro de un fichero nuevo
	 * @param file
	 * @return id del nuevo registro
	 */
	public int addFile(Files file) {

		// Stays 0 when the save fails, so callers get 0 back for a failed insert.
		Integer id = 0;

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			session = sessionFactory.openSession();
			session.beginTransaction();
			id = (Integer) session.save(file);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			session.getTransaction().rollback();
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}

		return id;
	}

	public void mergeFile(Files file) {

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			session = sessionFactory.openSession();
			session.beginTransaction();
			// merge copies the state of the given object onto the persistent instance with the
			// same id.
			session.merge(file);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			session.getTransaction().rollback();
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
	}

}
