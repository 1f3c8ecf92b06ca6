package com.pelvinex.dao;

import com.pelvinex.orm.User;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Restrictions;

public class UserDao {

	private static final Logger log = Logger.getLogger(UserDao.class
			.getName());
	private Session session;

	public User getUser(int id) {

		User user = null;

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			Session session = sessionFactory.openSession();
			user = (User) session.get(User.class, id);
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
		}

		return user;
	}

	public User getUser(String userName) {

		User user = null;

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			Session session = sessionFactory.openSession();

			Criteria criteria = session.createCriteria(User.class);
			criteria.add(Restrictions.eq("userName", userName));
			user = (User) criteria.uniqueResult();
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
		}

		return user;
	}

	/**
	 * Comprueba el usuario y la contraseña
	 * @return true si la contraseña es la del usuario
	 */
	public boolean allowAccess(String userName, String password) {
		User user = getUser(userName);
		return user != null && user.getPassword().equals(password);
	}

	public void mergePass(User user) {

		try {
			SessionFactory sessionFactory = ProjectDao.createSessionFactory();
			session = sessionFactory.openSession();
			session.beginTransaction();
			session.merge(user);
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
