/*
 * Changes the logged-in user's password as a Struts 2 action. execute takes the user from the
 * session map, then checks the form, then verifies the current password, and only then loads the
 * stored User by id and saves the new password. validateForm stops at the first failing check, so
 * each request adds at most one of its messages. Any exception is logged and shown to the user as
 * one generic action error, with the "error" result.
 */
package com.pelvinex.actions;

import com.pelvinex.dao.UserDao;
import com.pelvinex.orm.User;
import com.pelvinex.utils.UserSession;
import com.pelvinex.utils.Utilities;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

public class ChangePassAction extends ActionSupport implements SessionAware {

  private static final Logger logger = Logger.getLogger(ChangePassAction.class.getName());

  private Map session;
  private UserSession user;
  private String inputOldPassword;
  private String inputNewPassword;
  private String inputNewPasswordAgain;
  private String error;


  public String execute() throws Exception {
    try {
      Utilities utilities = new Utilities();
      // user must be set here before validateForm runs, because validatePassword reads
      // user.getUserName().
      user = utilities.getUserSession(session);
      if (user == null)
        return "login";

      if (!validateForm()) {
        return "error";
      }
      else {
        UserDao userDao = new UserDao();
        // Loads the record by the session user's id rather than by user name. The new password is
        // set exactly as typed.
        User userToUpdate = userDao.getUser(user.getId());
        userToUpdate.setPassword(inputNewPassword);
        // Until mergePass runs, only the in-memory object has changed.
        userDao.mergePass(userToUpdate);

        return "success";
      }
    }
    catch (Exception ex) {
      // This also catches DAO and database failures, so a failed update never reaches the
      // "success" result.
      logger.error(ex.getMessage(), ex);
      addActionError("Ha ocurrido algún problema y no se ha completado la operación. Vuelva a intentarlo.");
      return "error";
    }
  }


  /**
   * Validación de los campos.
   * @return
   */
  private boolean validateForm() {
    // Order of checks: current password, new password, repeat field, match, and then the database
    // check. The database is queried only once all fields are non-empty and the two new values are
    // equal.
    if (inputOldPassword == null || inputOldPassword.equals("")) {
      addActionError("Debe rellenar el campo 'Contraseña actual'");
      return false;
    }
    if (inputNewPassword == null || inputNewPassword.equals("")) {
      addActionError("Debe rellenar el campo 'Nueva contraseña'");
      return false;
    }
    if (inputNewPasswordAgain == null || inputNewPasswordAgain.equals("")) {
      addActionError("Debe rellenar el campo 'Repetir Nueva contraseña'");
      return false;
    }
    else if (!inputNewPasswordAgain.equals(inputNewPassword)) {
      addActionError("Las contraseñas no coinciden.");
      return false;
    }

    if (!validatePassword()) {
      addActionError("La contraseña es incorrecta.");
      return false;
    }

    return true;
  }

  /**
   * Valida que la clave es correcta.
   * @return true si la contraseña es correcta.
   *         false si la contraseña no coincide.
   */
  private boolean validatePassword() {
    UserDao userDao = new UserDao();
    // Checks the typed current password against the stored one for the session user's name.
    if (!userDao.allowAccess(user.getUserName(), inputOldPassword)) {
      return false;
    }
    return true;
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

  public String getInputOldPassword() {
    return inputOldPassword;
  }

  public void setInputOldPassword(String inputOldPassword) {
    this.inputOldPassword = inputOldPassword;
  }

  public String getInputNewPassword() {
    return inputNewPassword;
  }

  public void setInputNewPassword(String inputNewPassword) {
    this.inputNewPassword = inputNewPassword;
  }

  public String getInputNewPasswordAgain() {
    return inputNewPasswordAgain;
  }

  public void setInputNewPasswordAgain(String inputNewPasswordAgain) {
    this.inputNewPasswordAgain = inputNewPasswordAgain;
  }

  public String getError() {
    return error;
  }

  public void setError(String error) {
    this.error = error;
  }

}
