/*
 * Returns "success" to show the new-project form. No code in this class fills the coordinator or
 * contractor lists. They stay null unless something calls the setters, such as parameter binding.
 */
package com.pelvinex.actions;

import com.pelvinex.orm.Contractor;
import com.pelvinex.orm.Coordinator;
import com.opensymphony.xwork2.ActionSupport;

import java.util.List;

/**
 * Formulario para crear un nuevo proyecto.
 */
public class NewProjectAction extends ActionSupport  {

  private List<Coordinator> listCoordinators;
  private List<Contractor> listContractors;


  public String execute() throws Exception {
    return "success"; // muestra la jsp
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
}
