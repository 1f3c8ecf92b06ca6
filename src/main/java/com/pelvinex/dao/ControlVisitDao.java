/*
 * Reads, creates, updates and deletes site visits keyed by project id and date through Hibernate,
 * taking the SessionFactory from ProjectDao on every call. Creating a visit builds it with its
 * EPI, EPC and signage parts, all in status 1 and all sharing the visit's key, and saves them in
 * one transaction. Saving merges a detached visit and then reads it back in a new session, so the
 * caller gets what the database holds. The write methods keep their session in the shared field
 * and close it in their finally blocks, while the read uses a local session.
 */
package com.pelvinex.dao;

import com.pelvinex.orm.ControlVisit;
import com.pelvinex.orm.ControlVisitId;
import com.pelvinex.orm.Status;
import com.pelvinex.orm.VisitEpcs;
import com.pelvinex.orm.VisitEpis;
import com.pelvinex.orm.VisitSignage;

import java.util.Date;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class ControlVisitDao {

	private static final Logger log = Logger.getLogger(ControlVisitDao.class
			.getName());
	/**
	 * Holds the session of the write method in progress; each write method opens a new session
	 * into it and closes it in its finally block.
	 */
	private Session session;

	/**
	 * Visita de una obra en una fecha
	 * @return la visita, o null si no existe
	 */
	public ControlVisit getControlVisit(String projectId, Date date) {

		ControlVisit controlVisit = null;

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			Session session = sessionFactory.openSession();
			// session.get returns null when no row has this project and date, and that null
			// becomes the result; a HibernateException is logged and also gives null.
			controlVisit = (ControlVisit) session.get(ControlVisit.class,
					new ControlVisitId(projectId, date));
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
		}

		return controlVisit;
	}

	/**
	 * Crea la visita con sus partes de EPIs, EPCs y señalización en estado 1
	 */
	public void createNewControlVisit(String projectId, Date date) {

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			session = sessionFactory.openSession();
			session.beginTransaction();

			ControlVisit controlVisit = new ControlVisit(new ControlVisitId(projectId, date));
			controlVisit.setSent(false);
			// load gives a reference to status 1 without reading the row first, and all three
			// parts share this one status object.
			Status status = (Status) session.load(Status.class, 1);

			controlVisit.setVisitEpis(new VisitEpis(controlVisit, status));
			// Each part is given the visit's own ControlVisitId, so the parts carry the same
			// project-and-date key as the visit.
			controlVisit.getVisitEpis().setId(controlVisit.getId());
			controlVisit.setVisitEpcs(new VisitEpcs(controlVisit, status, ""));
			controlVisit.getVisitEpcs().setId(controlVisit.getId());
			controlVisit.setVisitSignage(new VisitSignage(controlVisit, status, ""));
			controlVisit.getVisitSignage().setId(controlVisit.getId());

			session.save(controlVisit);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			// Unlike the other write methods, this one rethrows the failure after the rollback, so
			// the caller sees it.
			session.getTransaction().rollback();
			throw e;
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
	}

	public ControlVisit saveControlVisit(ControlVisit controlVisit) {

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			session = sessionFactory.openSession();
			session.beginTransaction();
			// merge copies the given object's state onto a persistent copy; the argument itself
			// stays detached.
			session.merge(controlVisit);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			session.getTransaction().rollback();
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
		// Reads the visit back by its key in a fresh session, so after a failed merge the caller
		// gets the stored state, or null if the visit was never stored.
		return this.getControlVisit(controlVisit.getId().getProjectId(),
				controlVisit.getId().getDate());
	}

	/**
	 * Borra la visita, sus partes y sus imágenes
	 */
	public void removeControlVisit(ControlVisit controlVisit) {

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			session = sessionFactory.openSession();
			session.beginTransaction();
			// Loads the stored visit by the argument's key and deletes that instance, so the
			// argument only needs a correct id.
			session.delete(session.get(ControlVisit.class, controlVisit.getId()));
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
