/*
 * Creates a project for the session user from a title, a coordinator id and a contractor id. The
 * constructor loads the coordinator and contractor lists so the form can offer them. display only
 * checks the session and hands control to the view. execute parses both ids, calls
 * ProjectDao.createNewProject, and maps a null project code to "error".
 */
package com.pelvinex.actions;

import com.pelvinex.dao.ContractorDao;
import com.pelvinex.dao.CoordinatorDao;
import com.pelvinex.dao.ProjectDao;
import com.pelvinex.orm.Contractor;
import com.pelvinex.orm.Coordinator;
import com.pelvinex.utils.UserSession;
import com.pelvinex.utils.Utilities;
import com.opensymphony.xwork2.ActionSupport;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

/**
 * Acción para la creación de un nuevo proyecto.
 */
public class DoNewProjectAction extends ActionSupport implements SessionAware {

  private static final Logger logger = Logger.getLogger(DoNewProjectAction.class.getName());

  private Map session;
  private UserSession user;
  private List<Coordinator> listCoordinators;
  private List<Contractor> listContractors;
  private String title;
  private String coordinatorId;
  private String contractorId;

  /**
   * Runs for each new action instance, so both list queries run even when the request ends in
   * "login". An exception here escapes before execute or display is called.
   */
  public DoNewProjectAction() {
    CoordinatorDao coordinatorDao = new CoordinatorDao();
    listCoordinators = coordinatorDao.listCoordinators();

    ContractorDao contractorDao = new ContractorDao();
    listContractors = contractorDao.listContractors();
  }

  @Override
  public String execute() throws Exception {
    Utilities utilities = new Utilities();
    user = utilities.getUserSession(session);
    if (user != null) {
      ProjectDao projectDao = new ProjectDao();
      // Both ids must be decimal integers, for example "12" gives 12. A null or non-numeric value
      // throws NumberFormatException, which nothing here catches.
      String projectCode = projectDao.createNewProject(title, user.getId(), Integer.parseInt(coordinatorId), Integer.parseInt(contractorId));

      // A null code from the DAO is treated as a failed creation.
      if (projectCode != null) {
        return "success";
      }
      else {
        return "error";
      }
    }
    else {
      return "login";
    }
  }

  /**
   * Muestra el formulario de nuevo proyecto si hay un usuario en sesión.
   * @return
   */
  public String display() {
    // Logged at warn level on every display.
    logger.warn(">>>>>>>>>>>>mostrando pantalla display");
    Utilities utilities = new Utilities();
    // Checks the session with hayUsuarioEnSession and then reads the "usuario" key directly. If a
    // value of another type is stored under that key, the cast throws ClassCastException.
    if (!utilities.hayUsuarioEnSession(session)) {
      return "login";
    }

    user = (UserSession) session.get("usuario");

    // "none" is the same string as Action.NONE.
    return "none";
  }

  public List<Coordinator> getListCoordinators() {
    return listCoordinators;
  }

  public void setListCoordinators(List<Coordinator> listCoordinators) {
    this.listCoordinators = listCoordinators;
  }

  public List<Contractor> getListContractors() {
    return listContractors;
  }

  public void setListContractors(List<Contractor> listContractors) {
    this.listContractors = listContractors;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getCoordinatorId() {
    return coordinatorId;
  }

  public void setCoordinatorId(String coordinatorId) {
    this.coordinatorId = coordinatorId;
  }

  public String getContractorId() {
    return contractorId;
  }

  public void setContractorId(String contractorId) {
    this.contractorId = contractorId;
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
