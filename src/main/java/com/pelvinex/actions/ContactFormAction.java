/*
 * Sends feedback from a logged-in user by email, as a Struts 2 action. showContactForm only checks
 * for a session user and returns INPUT to show the form. execute checks the session again and
 * requires a non-empty comment. It then builds a plain-text body and sends it with the typed
 * subject. Errors during sending are logged and reported as one generic action error.
 */
package com.pelvinex.actions;

import com.pelvinex.utils.EmailUtils;
import com.pelvinex.utils.UserSession;
import com.pelvinex.utils.Utilities;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

public class ContactFormAction extends ActionSupport implements SessionAware {

  private static final Logger logger = Logger.getLogger(ContactFormAction.class.getName());

  private Map session;
  private UserSession user;
  private String subject;
  private String comments;


  public String execute() throws Exception {
    try {
      Utilities utilities = new Utilities();
      user = utilities.getUserSession(session);
      if (user == null)
        return "login";

      if (!validateForm()) {
        return "error";
      }
      else {
        // Both addresses are fixed in code. The subject is passed unchecked, so it may be null or
        // empty.
        EmailUtils.sendMail("feedback@app.example", "contact@mail.example",
                subject, getBodyText());

        // Only the user id is logged, not the message text.
        logger.info("Correo enviado desde el formulario de contacto por el usuario: " + user.getId());

        return "success";
      }
    }
    catch (Exception ex) {
      logger.error(ex.getMessage(), ex);
      addActionError("Ha ocurrido algún problema y no se ha completado la operación. Vuelva a intentarlo.");
      return "error";
    }
  }

  public String showContactForm() throws Exception {
    try {
      Utilities utilities = new Utilities();
      user = utilities.getUserSession(session);
      if (user == null)
        return "login";

      // INPUT is ActionSupport's "input" result name, which shows the form.
      return INPUT;
    }
    catch (Exception ex) {
      // Unlike execute, this adds no action error.
      logger.error(ex.getMessage(), ex);
      return "error";
    }
  }


  /**
   * Validación de los campos.
   * @return
   */
  private boolean validateForm() {
    if (comments == null || comments.equals("")) {
      addActionError("Debe rellenar el campo 'Comentario'");
      return false;
    }
    return true;
  }

  /**
   * Needs user to be set, which execute does before calling this. Example output: "Usuario: ana",
   * "ID: 7", "Fecha: <now>", a blank line, "Mensaje:", then the comment. Line breaks follow the
   * server's platform separator.
   */
  private String getBodyText() {
    StringBuilder sbBodyText = new StringBuilder();
    sbBodyText.append("Usuario: ").append(user.getUserName());
    sbBodyText.append(System.lineSeparator());
    sbBodyText.append("ID: ").append(user.getId());
    sbBodyText.append(System.lineSeparator());
    // Date.toString uses the server's default time zone.
    sbBodyText.append("Fecha: ").append(new Date());
    sbBodyText.append(System.lineSeparator());
    sbBodyText.append(System.lineSeparator());
    sbBodyText.append("Mensaje:");
    sbBodyText.append(System.lineSeparator());
    sbBodyText.append(comments);
    return sbBodyText.toString();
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

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public String getComments() {
    return comments;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

}
