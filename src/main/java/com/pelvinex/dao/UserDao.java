/*
 * Looks users up by id or by user name, and checks and stores passwords as a salted PBKDF2 hash.
 * mergePass replaces the plain password in the User with a Base64 "salt:hash" string and merges
 * it. allowAccess splits that stored string, hashes the given password with the same salt and
 * compares the two hashes. Both methods go through hash, so changing its algorithm, iteration
 * count or key length stops every stored password from matching.
 */
package com.pelvinex.dao;

import com.pelvinex.orm.User;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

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
			// uniqueResult gives null when no user has this name; user_name is a unique column, so
			// at most one row can match.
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
		if (user == null) {
			return false;
		}
		// Standard Base64 has no ':', so a value written by mergePass splits into exactly two
		// parts; a value of any other shape denies access.
		String[] saltAndHash = user.getPassword().split(":");
		// MessageDigest.isEqual compares the whole byte arrays, including their lengths.
		return saltAndHash.length == 2 && MessageDigest.isEqual(Base64.getDecoder().decode(saltAndHash[1]),
				hash(password, Base64.getDecoder().decode(saltAndHash[0])));
	}

	/**
	 * Guarda la contraseña del usuario como sal y hash PBKDF2 (en Base64, separados por ':')
	 */
	public void mergePass(User user) {

		// Each call draws a new random 16-byte salt, so the same password is stored differently
		// every time.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		// Expects user.getPassword() to hold the plain password. Afterwards the User holds the
		// hashed string, so calling this again on the same object hashes that string.
		user.setPassword(Base64.getEncoder().encodeToString(salt) + ":"
				+ Base64.getEncoder().encodeToString(hash(user.getPassword(), salt)));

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

	private static byte[] hash(String password, byte[] salt) {
		try {
			// 310,000 iterations of HMAC-SHA256 with a 256-bit key length give a 32-byte hash.
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
					.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 310000, 256)).getEncoded();
		} catch (GeneralSecurityException e) {
			// The checked GeneralSecurityException is wrapped as an unchecked exception, so
			// neither caller has to declare it.
			throw new IllegalStateException(e);
		}
	}

}
