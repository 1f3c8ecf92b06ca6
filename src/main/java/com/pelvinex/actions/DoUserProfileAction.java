/*
 * Shows the user profile page. display puts the session user into user for the view, or returns
 * "login". execute returns "success" without checking the session.
 */
package com.pelvinex.actions;

import com.pelvinex.utils.UserSession;
import com.pelvinex.utils.Utilities;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import org.apache.struts2.interceptor.SessionAware;

/**
 * Acción del visualización del perfil de usuario
 */
public class DoUserProfileAction extends ActionSupport implements SessionAware {

  private Map session;
  private UserSession user;

  @Override
  public String execute() throws Exception {
    // Does not set user, so the view sees null unless a parameter was bound to it.
    return "success";
  }

  /**
   * Llamada al display de la jsp.
   * @return
   */
  public String display() {
    Utilities utilities = new Utilities();
    // Returns null when no user is in session.
    user = utilities.getUserSession(session);
    if (user == null) {
      return "login";
    }
    return "none";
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
