/*
 * Creates a dated control visit for a project after checking the user's session, parsing the form
 * date and refusing a date that already has a visit. display loads the project and shows the empty
 * form. execute handles the submission: it converts the date into epoch milliseconds held as a
 * string and stops on any error recorded while parsing. It then checks for a duplicate through
 * validateForm and only then writes the visit. Problems are added as action errors and reported
 * through the "error" result.
 */
package com.pelvinex.actions;

import com.pelvinex.dao.ControlVisitDao;
import com.pelvinex.dao.ProjectDao;
import com.pelvinex.orm.ControlVisit;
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
 * Acción para la generación de una nueva visita.
 */
public class NewControlVisitAction extends ActionSupport implements SessionAware {

  private static final Logger logger = Logger.getLogger(NewControlVisitAction.class.getName());

  private Project project;
  private String code;
  private Map session;
  private UserSession user;
  /**
   * Raw form text in yyyy-MM-dd form. date holds the same day as epoch milliseconds once
   * setDateFromInput succeeds.
   */
  private String dateNewControlVisit;

  private String date;

  @Override
  public String execute() throws Exception {
    try {
      Utilities utilities = new Utilities();
      user = utilities.getUserSession(session);
      if (user == null)
        return "login";

      ProjectDao projectDao = new ProjectDao();
      // Loaded before the checks so that getProject also returns it when the submission is
      // rejected.
      project = projectDao.getProject(code);

      setDateFromInput();
      // A missing or unparseable date leaves date unset, so returning here keeps validateForm and
      // the insert from parsing it.
      if (hasActionErrors()) return "error";

      if (!validateForm()) return "error";

      ControlVisitDao controlVisitDao = new ControlVisitDao();
      // The string of milliseconds becomes the same instant that validateForm checked for
      // duplicates.
      controlVisitDao.createNewControlVisit(code, new Date(Long.parseLong(date)));

      return "success";
    }
    catch (Exception ex) {
      // Any failure, including one raised by the DAO calls, is logged and shown to the user as a
      // single generic message.
      logger.error(ex.getMessage(), ex);
      addActionError("Ha ocurrido algún problema y no se ha completado la operación. Vuelva a intentarlo.");
      return "error";
    }
  }


  /**
   * Needs date already set by setDateFromInput. Returns false and records an action error when the
   * project already has a visit at that exact instant.
   */
  public boolean validateForm() {
    // validar que la visita no existe

    Date visitDate = new Date(Long.parseLong(date));
    ControlVisitDao controlVisitDao = new ControlVisitDao();
    ControlVisit controlVisit = controlVisitDao.getControlVisit(code, visitDate);

    if (controlVisit != null) {
      addActionError("Ya existe una visita en esta fecha. Modifique la visita o cree una visita en una fecha diferente.");
      return false;
    }

    return true;

  }

  /**
   * Muestra el formulario de nueva visita del proyecto indicado.
   * @return
   */
  public String display() {
    logger.warn(">>>>>>>>>>>>mostrando pantalla display");
    Utilities utilities = new Utilities();
    if (!utilities.hayUsuarioEnSession(session)) {
      return "login";
    }

    user = (UserSession) session.get("usuario");

    ProjectDao projectDao = new ProjectDao();
    project = projectDao.getProject(code);

    return "none";
  }

  /**
   * Convierte la fecha del formulario (yyyy-MM-dd) a milisegundos.
   */
  private void setDateFromInput() {
    // Parses in the default time zone. Because the formatter is lenient, out-of-range month or day
    // values roll over instead of failing, and any text after the date is ignored.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    if (dateNewControlVisit != null && !dateNewControlVisit.isEmpty()) {
      try {
        date = String.valueOf(formatter.parse(dateNewControlVisit).getTime());
      } catch (ParseException e) {
        e.printStackTrace();
        addActionError("La fecha de la visita no es válida.");
      }
    } else {
      addActionError("Debe rellenar el campo 'Fecha de la visita'");
    }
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

  public String getDateNewControlVisit() {
    return dateNewControlVisit;
  }

  public void setDateNewControlVisit(String dateNewControlVisit) {
    this.dateNewControlVisit = dateNewControlVisit;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }
}
