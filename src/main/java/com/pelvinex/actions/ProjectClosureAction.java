/*
 * Shows a project's closure page and records its closure from a submitted date and comments, as a
 * Struts 2 action. Struts injects the HTTP session map through setSession and fills the code,
 * project, date and comment fields from request parameters before calling a method. display loads
 * the project by code for the page. execute checks for a logged-in user, then closeProject parses
 * the yyyy-MM-dd date and asks ProjectDao to close the project by id, recording any problem as an
 * action error.
 */
package com.pelvinex.actions;

import com.pelvinex.dao.ProjectDao;
import com.pelvinex.orm.Project;
import com.pelvinex.utils.UserSession;
import com.pelvinex.utils.Utilities;
import com.opensymphony.xwork2.ActionSupport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

/**
 * This class handles the actions related to project closure
 *
 */
public class ProjectClosureAction extends ActionSupport implements SessionAware {
	private static final Logger logger = Logger.getLogger(ProjectClosureAction.class.getName());
	
	private Project project;
	private String code;
	private Map session;
	private UserSession user;
	private String dateClosure;
	private String comments;

	
	/**
	 * Default function for struts, it will be executed whenever an action is called without an specified 
	 * method.
	 */
	public String execute() throws Exception {
		Utilities utilities = new Utilities();
		user = utilities.getUserSession(session);
		// Without a session user the request goes to the login result and nothing is closed.
		if (user == null) return LOGIN;
		
		closeProject();
		// Any action error from closeProject, such as a blank or unparseable date, sends the user
		// back to the input page.
		return hasActionErrors() ? INPUT : SUCCESS;
	}
	
	/**
	 * It displays the page where a project can be closed
	 */
	public String display(){
		logger.warn(">>>>>>>>>>>>mostrando pantalla display");
		Utilities utilities = new Utilities();	
		if (!utilities.hayUsuarioEnSession(session)) return LOGIN;
		user = (UserSession) session.get("usuario");
		
		ProjectDao projectDao = new ProjectDao();
		// The project is looked up by the code request parameter so the page can show it.
		project = projectDao.getProject(code);	
		
		// NONE tells Struts to render no result from this action.
		return NONE;
	}
	
	/**
	 * It closes the project with the given closure date and comments
	 */
	private void closeProject(){
		ProjectDao projectDao = new ProjectDao();
		projectDao.getProject(project.getId());
		
		// The formatter is lenient by default, so an out-of-range month or day rolls over instead
		// of failing; only text that does not match the pattern raises ParseException.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		
		if(dateClosure != null && !dateClosure.isEmpty()){
			try {
				Date date = formatter.parse(dateClosure);
				// The project field takes whatever the DAO returns, and that is what the result
				// page shows.
				project = projectDao.closeProject(project.getId(),date,comments);
			} catch (ParseException e) {
				e.printStackTrace();
				addActionError("La fecha de cierre no es válida.");
			}
		} else {
			addActionError("Debe rellenar el campo 'Fecha de cierre'");
		}
			
	}

	//////////////////////////////////////////////////////////////////////
	// Getters & Setters
	//////////////////////////////////////////////////////////////////////
	public Map getSession() {
		return session;
	}

	public void setSession(Map session) {
		this.session = session;
	}

	public UserSession getUser() {
		return user;
	}

	public void setUser(UserSession user) {
		this.user = user;
	}

	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDateClosure() {
		return dateClosure;
	}

	public void setDateClosure(String dateClosure) {
		this.dateClosure = dateClosure;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

}
