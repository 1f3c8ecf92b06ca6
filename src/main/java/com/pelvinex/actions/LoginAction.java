/*
 * Handles a login post: the framework fills userName and password through the setters and the
 * session map through setSession, then calls execute. execute checks the pair with UserDao and,
 * when it is accepted, stores a UserSession holding the user's id and name in that map.
 */
package com.pelvinex.actions;

import com.pelvinex.dao.UserDao;
import com.pelvinex.orm.User;
import com.pelvinex.utils.UserSession;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import org.apache.struts2.interceptor.SessionAware;

/**
 * Inicio de sesión: guarda el usuario en la sesión bajo "usuario".
 */
public class LoginAction extends ActionSupport implements SessionAware {

  private Map session;
  private String userName;
  private String password;

  public String execute() throws Exception {
    UserDao userDao = new UserDao();
    // When the pair is rejected, the message goes to the action errors and the "login" result is
    // returned, so nothing is written to the session.
    if (!userDao.allowAccess(userName, password)) {
      addActionError("Usuario o contraseña incorrectos.");
      return "login";
    }

    User userInDB = userDao.getUser(userName);
    session.put("usuario", new UserSession(userInDB.getId(), userInDB.getUserName()));
    return "success";
  }


  public Map getSession() {
    return session;
  }

  public void setSession(Map session) {
    this.session = session;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

}
