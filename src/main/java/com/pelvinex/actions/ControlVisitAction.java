/*
 * Loads one control visit, chosen by project id and visit date, for display. execute and display
 * do the same work. Each one resolves the session user or returns "login", reads date as epoch
 * milliseconds, and stores the visit from ControlVisitDao so the view can read it through
 * getControlVisit.
 */
package com.pelvinex.actions;

import com.pelvinex.dao.ControlVisitDao;
import com.pelvinex.orm.ControlVisit;
import com.pelvinex.utils.UserSession;
import com.pelvinex.utils.Utilities;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Date;
import java.util.Map;

import org.apache.struts2.interceptor.SessionAware;

public class ControlVisitAction extends ActionSupport implements SessionAware {

  private ControlVisit controlVisit;
  private String projectId;
  private String date;
  private Map session;
  private UserSession user;

  public String execute() throws Exception {

    Utilities utilities = new Utilities();
    user = utilities.getUserSession(session);
    if (user == null)
      return "login";

    // date must be a decimal count of milliseconds since the epoch; for example "86400000" is one
    // day after 1970-01-01 UTC. A null or non-numeric value throws NumberFormatException. Nothing
    // here catches it.
    Date visitDate = new Date(Long.parseLong(date));
    ControlVisitDao controlVisitDao = new ControlVisitDao();
    // projectId is passed as the raw request string.
    controlVisit = controlVisitDao.getControlVisit(projectId, visitDate);

    return "success";
  }

  /**
   * Same steps and result as execute.
   */
  public String display() throws Exception {
    Utilities utilities = new Utilities();
    user = utilities.getUserSession(session);
    if (user == null)
      return "login";

    Date visitDate = new Date(Long.parseLong(date));
    ControlVisitDao controlVisitDao = new ControlVisitDao();
    controlVisit = controlVisitDao.getControlVisit(projectId, visitDate);

    return "success";
  }


  public ControlVisit getControlVisit() {
    return controlVisit;
  }

  public void setControlVisit(ControlVisit controlVisit) {
    this.controlVisit = controlVisit;
  }

  public String getProjectId() {
    return projectId;
  }

  public void setProjectId(String projectId) {
    this.projectId = projectId;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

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


}
