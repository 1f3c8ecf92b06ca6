/*
 * Struts action that returns LOGIN when the session holds no user, and otherwise loads the news
 * list from NewsDao for the result view to read through getListNews. Struts fills the session map
 * through setSession before execute runs, which execute relies on.
 */
package com.pelvinex.actions;

import com.pelvinex.dao.NewsDao;
import com.pelvinex.orm.VwNews;
import com.pelvinex.utils.UserSession;
import com.pelvinex.utils.Utilities;
import com.opensymphony.xwork2.ActionSupport;

import java.util.List;
import java.util.Map;

import org.apache.struts2.interceptor.SessionAware;

public class NewsAction extends ActionSupport implements SessionAware {
	
	private List<VwNews> listNews;
	private Map session;
	private UserSession user;

	/**
	 * Default function for struts, it will be executed whenever an action is called without an specified 
	 * method.
	 */
	public String execute() throws Exception {
		Utilities utilities = new Utilities();
		// This read happens before the login check, so user can be null when LOGIN is returned.
		user = (UserSession)session.get("usuario");
		if (!utilities.hayUsuarioEnSession(session)) return LOGIN;
		NewsDao newsDao = new NewsDao();
		listNews = newsDao.listNews();
		return SUCCESS;
	}

	public UserSession getUser() {
		return user;
	}

	public void setUser(UserSession user) {
		this.user = user;
	}

	public List<VwNews> getListNews() {
		return listNews;
	}

	public void setListNews(List<VwNews> listNews) {
		this.listNews = listNews;
	}

	public Map getSession() {
		return session;
	}

	public void setSession(Map session) {
		this.session = session;
	}
}
