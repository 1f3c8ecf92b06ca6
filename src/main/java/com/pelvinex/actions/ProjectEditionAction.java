/*
 * Handles the project edit screen: `display` loads a project by its code for the form, and
 * `execute` applies the submitted form to the stored project. On submit, the stored project is
 * loaded by the id from the form. Budget, start date, months, pk, road and site manager contact
 * data are copied onto it. Each of the twelve upload slots that received a file is then stored,
 * and the project is saved once. Every stored document gets a database record through `FilesDao`
 * and a file on disk, in a folder and under a name built from the project id, the slot label and
 * the upload's extension. Struts fills the fields and the session before the action method runs,
 * and `user` must be set by `execute` before any document is stored.
 */
package com.pelvinex.actions;

import com.pelvinex.dao.CompanyDao;
import com.pelvinex.dao.FilesDao;
import com.pelvinex.dao.ProjectDao;
import com.pelvinex.dao.UserDao;
import com.pelvinex.orm.Company;
import com.pelvinex.orm.Files;
import com.pelvinex.orm.Project;
import com.pelvinex.orm.SiteManager;
import com.pelvinex.orm.User;
import com.pelvinex.utils.FileUtils;
import com.pelvinex.utils.UserSession;
import com.pelvinex.utils.Utilities;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

public class ProjectEditionAction extends ActionSupport implements
		SessionAware {

	final static private Logger logger = Logger
			.getLogger(ProjectEditionAction.class.getName());

	/**
	 * On submit, only this object's id and posted values are read; after the save it is replaced
	 * by the saved instance. `display` fills it from the lookup by code.
	 */
	private Project project;

	/**
	 * Read only by `display` to find the project. `execute` does not use it.
	 */
	private String code;

	/**
	 * Start date as typed, parsed with the pattern yyyy-MM-dd. An empty string leaves the stored
	 * start date unchanged.
	 */
	private String dateStartInput;

	/**
	 * Raw session map injected through `SessionAware`. Both action methods read the logged-in user
	 * from it.
	 */
	private Map session;

	/**
	 * `saveDoc` and `updateDoc` take the uploader's id from here, so it must be filled from the
	 * session before `saveAllDocs` runs.
	 */
	private UserSession user;

	// FICHEROS
	private File inputDocAvisoPrevio;
	/**
	 * Each upload slot is a `File` plus `ContentType` and `FileName` strings, the naming the
	 * Struts upload interceptor fills by prefix. A slot whose `File` stays null is skipped
	 * entirely by `saveAllDocs`.
	 */
	private String inputDocAvisoPrevioContentType;
	private String inputDocAvisoPrevioFileName;
	private File inputDocTC2;
	private String inputDocTC2ContentType;
	private String inputDocTC2FileName;
	private File inputDocEPIs;
	private String inputDocEPIsContentType;
	private String inputDocEPIsFileName;
	private File inputDocAprobacionPSS;
	private String inputDocAprobacionPSSContentType;
	private String inputDocAprobacionPSSFileName;
	private File inputDocAperturaCentro;
	private String inputDocAperturaCentroContentType;
	private String inputDocAperturaCentroFileName;
	private File inputDocIncidencias;
	private String inputDocIncidenciasContentType;
	private String inputDocIncidenciasFileName;
	private File inputDocSubcontratistas;
	private String inputDocSubcontratistasContentType;
	private String inputDocSubcontratistasFileName;
	private File inputDocPlanObra;
	private String inputDocPlanObraContentType;
	private String inputDocPlanObraFileName;
	private File inputDocITV;
	private String inputDocITVContentType;
	private String inputDocITVFileName;
	private File inputDocHospitales;
	private String inputDocHospitalesContentType;
	private String inputDocHospitalesFileName;
	private File inputDocOtros1;
	private String inputDocOtros1ContentType;
	private String inputDocOtros1FileName;
	private File inputDocOtros2;
	private String inputDocOtros2ContentType;
	private String inputDocOtros2FileName;

	/**
	 * cuando se actualizan datos del proyecto se entra por aquí
	 */
	public String execute() throws Exception {
		// The session check comes first: without a logged-in user nothing is read or written and
		// the "login" result is returned.
		Utilities utilities = new Utilities();
		user = utilities.getUserSession(session);
		if (user == null) {
			return "login";
		}
		// `updateProject` finishes, including the save, before errors are checked. A rejected
		// start date therefore still leaves the other fields and documents saved, and only turns
		// the result into INPUT so the form is shown again.
		updateProject();
		return hasActionErrors() ? INPUT : SUCCESS;
	}

	/**
	 * cuando se pulsa en editar "proyecto" en el menu para ir a la pantalla de
	 * editar datos de proyecto se entra por aquí
	 */
	public String display() {
		logger.warn(">>>>>>>>>>>>mostrando pantalla display");

		Utilities utilities = new Utilities();
		// After `hayUsuarioEnSession` confirms a user, it is read straight from the "usuario" key,
		// while `execute` obtains it through `getUserSession`.
		if (!utilities.hayUsuarioEnSession(session)) {
			return "login";
		}
		user = (UserSession) session.get("usuario");

		ProjectDao projectDao = new ProjectDao();
		// The code parameter goes to the DAO as received, and the result name "none" selects the
		// view configured for this action.
		project = projectDao.getProject(code);

		return "none";
	}

	/**
	 * The stored project is the one changed and saved, and the form copy in `project` is only a
	 * source of values. `project` is swapped for the saved instance only after `saveProject`, so
	 * `getFilePath` and `getDocName`, which run during `saveAllDocs`, read the id from the form
	 * copy, the same id used for loading.
	 */
	private void updateProject() throws Exception {

		ProjectDao projectDao = new ProjectDao();
		Project projectToUpdate = projectDao.getProject(project.getId());
		setDataProjectToUpdate(projectToUpdate, project);
		project = projectDao.saveProject(projectToUpdate);

	}

	/**
	 * Only the fields set below and the uploaded documents change. Every other property of the
	 * stored project keeps its current value.
	 */
	private void setDataProjectToUpdate(Project projectToUpdate,
			Project projectData) throws Exception {

		projectToUpdate.setBudget(projectData.getBudget());

		// `SimpleDateFormat` is lenient by default, so a value such as 2020-13-01 parses and rolls
		// over to January of the next year. Only text that does not start with the pattern reaches
		// the catch.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		if (!dateStartInput.isEmpty()) {
			try {
				Date date = formatter.parse(dateStartInput);
				System.out.println("DATE" + date + "dateStartInput:"
						+ dateStartInput);
				projectToUpdate.setDateStart(date);

			} catch (ParseException e) {
				logger.error(e.getMessage(), e);
				// The error does not stop the update: the stored start date keeps its old value
				// and the remaining fields are still copied.
				addActionError("La fecha de inicio no es válida.");
			}
		}

		// These are copied without any check, unlike the start date.
		projectToUpdate.setMonths(projectData.getMonths());
		projectToUpdate.setPk(projectData.getPk());
		projectToUpdate.setRoad(projectData.getRoad());

		// This reads the posted site manager from the `project` field, so it relies on `project`
		// still being the form copy at this point.
		setDataSiteManagerToUpdate(projectToUpdate);

		// FICHEROS
		saveAllDocs(projectToUpdate);

	}

	/**
	 * The posted site manager must be present, since its four contact fields are read without a
	 * null check. These four fields are overwritten on every update, whether the site manager is
	 * new or existing.
	 */
	private void setDataSiteManagerToUpdate(Project projectToUpdate)
			throws Exception {

		// si no hay siteManager hacer uno y setearle la empresa que la sacamos
		// del contractor que deberia estar guardado ya
		if (projectToUpdate.getSiteManager() == null) {
			projectToUpdate.setSiteManager(new SiteManager());

			// sacar la empresa del contractor
			int idComp = projectToUpdate.getContractor().getCompany().getId();

			CompanyDao companyDao = new CompanyDao();
			Company comp = companyDao.companyById(idComp);
			projectToUpdate.getSiteManager().setCompany(comp);
		}

		projectToUpdate.getSiteManager().setEmail(
				project.getSiteManager().getEmail());
		projectToUpdate.getSiteManager()
				.setName(project.getSiteManager().getName());
		projectToUpdate.getSiteManager().setNif(
				project.getSiteManager().getNif());
		projectToUpdate.getSiteManager().setTelephone(
				project.getSiteManager().getTelephone());
	}

	/**
	 * All twelve slots follow one pattern: if the slot's `File` is non-null and the project
	 * already links a `Files` record for that slot, the record is rewritten through `updateDoc`;
	 * otherwise a new one is made by `saveDoc`. The result is then linked back. Slots run in
	 * order, each writing to disk and database before the next, and an exception in any slot stops
	 * the later slots and the project save.
	 */
	private void saveAllDocs(Project projectToUpdate) throws Exception {

		if (inputDocAvisoPrevio != null) {
			// `getDocuments()` must be non-null here. The slot's current link alone decides
			// between updating and inserting.
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByPreviousAdvise();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocAvisoPrevio, "AvisoPrevio",
						inputDocAvisoPrevioFileName, inputDocAvisoPrevioContentType);
			} else {
				updatedFiles = saveDoc(inputDocAvisoPrevio,
						"AvisoPrevio", inputDocAvisoPrevioFileName,
						inputDocAvisoPrevioContentType);
			}
			// On the update path this sets the same record again; on the insert path it links the
			// new record, which `saveProject` then stores with the project.
			projectToUpdate.getDocuments().setFilesByPreviousAdvise(
					updatedFiles);
		}

		if (inputDocTC2 != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByTc2();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocTC2, "TC2", inputDocTC2FileName,
						inputDocTC2ContentType);
			} else {
				// The label passed here becomes part of the server name, so for project 42 and an
				// upload named parte.pdf this slot's file is named 42TC2.pdf.
				updatedFiles = saveDoc(inputDocTC2, "TC2",
						inputDocTC2FileName, inputDocTC2ContentType);
			}
			projectToUpdate.getDocuments().setFilesByTc2(updatedFiles);
		}

		if (inputDocEPIs != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByEpis();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocEPIs, "EPIs", inputDocEPIsFileName,
						inputDocEPIsContentType);
			} else {
				updatedFiles = saveDoc(inputDocEPIs, "EPIs",
						inputDocEPIsFileName, inputDocEPIsContentType);
			}
			projectToUpdate.getDocuments().setFilesByEpis(updatedFiles);
		}

		if (inputDocAprobacionPSS != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByPss();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocAprobacionPSS, "PSS",
						inputDocAprobacionPSSFileName,
						inputDocAprobacionPSSContentType);
			} else {
				// The label "PSS" is shorter than the field name, and it is the label that appears
				// in the stored file name.
				updatedFiles = saveDoc(inputDocAprobacionPSS, "PSS",
						inputDocAprobacionPSSFileName,
						inputDocAprobacionPSSContentType);
			}
			projectToUpdate.getDocuments().setFilesByPss(updatedFiles);
		}

		if (inputDocAperturaCentro != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByOpeningWorkplace();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocAperturaCentro, "AperturaCentro",
						inputDocAperturaCentroFileName,
						inputDocAperturaCentroContentType);
			} else {
				updatedFiles = saveDoc(inputDocAperturaCentro,
						"AperturaCentro", inputDocAperturaCentroFileName,
						inputDocAperturaCentroContentType);
			}
			projectToUpdate.getDocuments().setFilesByOpeningWorkplace(
					updatedFiles);
		}

		if (inputDocIncidencias != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByIncidentsBook();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocIncidencias, "Incidencias",
						inputDocIncidenciasFileName,
						inputDocIncidenciasContentType);
			} else {
				updatedFiles = saveDoc(inputDocIncidencias,
						"Incidencias", inputDocIncidenciasFileName,
						inputDocIncidenciasContentType);
			}
			projectToUpdate.getDocuments()
					.setFilesByIncidentsBook(updatedFiles);
		}

		if (inputDocSubcontratistas != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesBySubcontractingBook();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocSubcontratistas, "Subcontratistas",
						inputDocSubcontratistasFileName,
						inputDocSubcontratistasContentType);
			} else {
				updatedFiles = saveDoc(inputDocSubcontratistas,
						"Subcontratistas", inputDocSubcontratistasFileName,
						inputDocSubcontratistasContentType);
			}
			projectToUpdate.getDocuments().setFilesBySubcontractingBook(
					updatedFiles);
		}

		if (inputDocPlanObra != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByWorkPlan();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocPlanObra, "PlanDeObra",
						inputDocPlanObraFileName,
						inputDocPlanObraContentType);
			} else {
				// The label here is "PlanDeObra", not the field's suffix, so the server file
				// becomes, for example, 42PlanDeObra.pdf.
				updatedFiles = saveDoc(inputDocPlanObra,
						"PlanDeObra", inputDocPlanObraFileName,
						inputDocPlanObraContentType);
			}
			projectToUpdate.getDocuments().setFilesByWorkPlan(updatedFiles);
		}

		if (inputDocITV != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByItv();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocITV, "ITV", inputDocITVFileName,
						inputDocITVContentType);
			} else {
				updatedFiles = saveDoc(inputDocITV, "ITV",
						inputDocITVFileName, inputDocITVContentType);
			}
			projectToUpdate.getDocuments().setFilesByItv(updatedFiles);
		}

		if (inputDocHospitales != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByHospitals();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocHospitales, "Hospitales",
						inputDocHospitalesFileName,
						inputDocHospitalesContentType);
			} else {
				updatedFiles = saveDoc(inputDocHospitales,
						"Hospitales", inputDocHospitalesFileName,
						inputDocHospitalesContentType);
			}
			projectToUpdate.getDocuments()
					.setFilesByHospitals(updatedFiles);
		}

		if (inputDocOtros1 != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByOther1();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocOtros1, "Otros1", inputDocOtros1FileName,
						inputDocOtros1ContentType);
			} else {
				updatedFiles = saveDoc(inputDocOtros1, "Otros1",
						inputDocOtros1FileName, inputDocOtros1ContentType);
			}
			projectToUpdate.getDocuments().setFilesByOther1(updatedFiles);
		}

		// The last slot, handled like the others. Any exception from the earlier slots has already
		// propagated before this point.
		if (inputDocOtros2 != null) {
			Files filesToBeUpdated = projectToUpdate.getDocuments()
					.getFilesByOther2();
			Files updatedFiles = null;
			if (filesToBeUpdated != null) {
				updatedFiles = updateDoc(filesToBeUpdated.getId(),
						inputDocOtros2, "Otros2", inputDocOtros2FileName,
						inputDocOtros2ContentType);
			} else {
				updatedFiles = saveDoc(inputDocOtros2, "Otros2",
						inputDocOtros2FileName, inputDocOtros2ContentType);
			}
			projectToUpdate.getDocuments().setFilesByOther2(updatedFiles);
		}

	}

	/**
	 * guardar el archivo en disco y en la base de datos
	 * 
	 * @param docName
	 * @param clientDocName
	 * @param docFile
	 * @throws Exception
	 */
	private Files saveDoc(File docFile, String docName, String clientDocName,
			String docContentType) throws Exception {

		// The folder and server name depend only on the project id, the slot label and the client
		// extension. A new upload to the same slot with the same extension therefore gets the same
		// name and path as the previous one.
		String filePath = getFilePath();
		String docNameInServer = getDocName(docName, clientDocName);

		UserDao userDao = new UserDao();
		// The session user is reloaded as a `User` entity by id so the record can reference it.
		User userSaving = userDao.getUser(user.getId());

		// crear el registro en la BD
		Files fileToBeSave = new Files();
		fileToBeSave.setUser(userSaving);
		fileToBeSave.setOriginalName(clientDocName);
		fileToBeSave.setSystemName(docNameInServer);
		fileToBeSave.setPath(filePath);
		fileToBeSave.setTypeFile(docContentType);
		fileToBeSave.setDate(new Date());
		FilesDao filesDao = new FilesDao();
		// The row is inserted before the file is written, so if `saveFileOnDisk` throws, the row
		// already exists in the database.
		int idNewFile = filesDao.addFile(fileToBeSave);

		// guardar file en disco
		FileUtils.saveFileOnDisk(docFile, docNameInServer, filePath);

		// The record is reloaded by the id that `addFile` returned, and that instance is returned
		// instead of the one built above.
		return filesDao.fileById(idNewFile);
	}

	private Files updateDoc(int idFileToBeUpdated, File docFile,
			String docName, String clientDocName, String docContentType) throws Exception {

		// Naming and path are built as in `saveDoc`. The record keeps its id while the uploader,
		// both names, path, type and date are all replaced.
		String filePath = getFilePath();
		String docNameInServer = getDocName(docName, clientDocName);

		UserDao userDao = new UserDao();
		User userSaving = userDao.getUser(user.getId());

		// actualizar el registro en la BD
		FilesDao filesDao = new FilesDao();
		// The id comes from the project's current link for the slot, and the returned record is
		// used without a null check.
		Files fileToBeUpdated = filesDao.fileById(idFileToBeUpdated);
		fileToBeUpdated.setUser(userSaving);
		fileToBeUpdated.setOriginalName(clientDocName);
		fileToBeUpdated.setSystemName(docNameInServer);
		fileToBeUpdated.setPath(filePath);
		fileToBeUpdated.setTypeFile(docContentType);
		fileToBeUpdated.setDate(new Date());
		// The value returned by `mergeFile` is not used. The instance loaded above is the one
		// returned and linked to the project.
		filesDao.mergeFile(fileToBeUpdated);

		// guardar file en disco
		FileUtils.saveFileOnDisk(docFile, docNameInServer, filePath);

		return fileToBeUpdated;
	}

	/**
	 * obtener el path donde se guardan los ficheros del proyecto
	 */
	private String getFilePath() {
		// Example: project id 42 with `OPENSHIFT_DATA_DIR` set to /data gives /data/PSSfiles/42 on
		// a system whose separator is a slash. Without the variable on Windows it gives
		// C:\PSSfiles\42.
		String filePath = "PSSfiles" + File.separator + project.getId();

		String directorioRaiz = System.getenv("OPENSHIFT_DATA_DIR");
		// A null and an empty variable are treated alike, and both fall back to the drive prefix.
		if (directorioRaiz != null && !directorioRaiz.equals("")) {
			filePath = directorioRaiz + File.separator + filePath;
		} else {
			filePath = "C:" + File.separator + filePath;
		}

		return filePath;
	}

	private String getDocName(String docName, String clientDocName) {
		// Example: project 42, label "TC2" and client name parte.mensual.pdf give 42TC2.pdf,
		// because only the text from the last dot is kept. A name with no dot gives 42TC2, and one
		// ending in a dot keeps just the dot. The client name must be non-null.
		int dotIndex = clientDocName.lastIndexOf('.');
		String extension = dotIndex >= 0 ? clientDocName.substring(dotIndex) : "";
		StringBuilder sb = new StringBuilder();
		sb.append(project.getId()).append(docName).append(extension);
		return sb.toString();
	}

	public Map getSession() {
		return session;
	}

	/**
	 * Struts calls this through `SessionAware` before the action method runs, and both `execute`
	 * and `display` read the user from this map.
	 */
	public void setSession(Map session) {
		this.session = session;
	}

	public UserSession getUser() {
		return user;
	}

	/**
	 * `execute` and `display` both overwrite `user` from the session, so any value set here
	 * beforehand is replaced.
	 */
	public void setUser(UserSession user) {
		this.user = user;
	}

	public Project getProject() {
		return project;
	}

	/**
	 * Struts fills nested form values through this object, which is how the id, the plain fields
	 * and the site manager data reach `updateProject`.
	 */
	public void setProject(Project project) {
		this.project = project;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDateStartInput() {
		return dateStartInput;
	}

	/**
	 * The raw text is stored as given; parsing happens only in `setDataProjectToUpdate`.
	 */
	public void setDateStartInput(String dateStartInput) {
		this.dateStartInput = dateStartInput;
	}

	public File getInputDocAvisoPrevio() {
		return inputDocAvisoPrevio;
	}

	public void setInputDocAvisoPrevio(File inputDocAvisoPrevio) {
		this.inputDocAvisoPrevio = inputDocAvisoPrevio;
	}

	public File getInputDocTC2() {
		return inputDocTC2;
	}

	public void setInputDocTC2(File inputDocTC2) {
		this.inputDocTC2 = inputDocTC2;
	}

	public File getInputDocEPIs() {
		return inputDocEPIs;
	}

	public void setInputDocEPIs(File inputDocEPIs) {
		this.inputDocEPIs = inputDocEPIs;
	}

	public File getInputDocAprobacionPSS() {
		return inputDocAprobacionPSS;
	}

	public void setInputDocAprobacionPSS(File inputDocAprobacionPSS) {
		this.inputDocAprobacionPSS = inputDocAprobacionPSS;
	}

	public File getInputDocAperturaCentro() {
		return inputDocAperturaCentro;
	}

	public void setInputDocAperturaCentro(File inputDocAperturaCentro) {
		this.inputDocAperturaCentro = inputDocAperturaCentro;
	}

	public File getInputDocIncidencias() {
		return inputDocIncidencias;
	}

	public void setInputDocIncidencias(File inputDocIncidencias) {
		this.inputDocIncidencias = inputDocIncidencias;
	}

	public File getInputDocSubcontratistas() {
		return inputDocSubcontratistas;
	}

	public void setInputDocSubcontratistas(File inputDocSubcontratistas) {
		this.inputDocSubcontratistas = inputDocSubcontratistas;
	}

	public File getInputDocPlanObra() {
		return inputDocPlanObra;
	}

	public void setInputDocPlanObra(File inputDocPlanObra) {
		this.inputDocPlanObra = inputDocPlanObra;
	}

	public File getInputDocITV() {
		return inputDocITV;
	}

	public void setInputDocITV(File inputDocITV) {
		this.inputDocITV = inputDocITV;
	}

	public File getInputDocHospitales() {
		return inputDocHospitales;
	}

	public void setInputDocHospitales(File inputDocHospitales) {
		this.inputDocHospitales = inputDocHospitales;
	}

	public File getInputDocOtros1() {
		return inputDocOtros1;
	}

	public void setInputDocOtros1(File inputDocOtros1) {
		this.inputDocOtros1 = inputDocOtros1;
	}

	public File getInputDocOtros2() {
		return inputDocOtros2;
	}

	public void setInputDocOtros2(File inputDocOtros2) {
		this.inputDocOtros2 = inputDocOtros2;
	}

	/**
	 * The content type and file name of each slot have setters only and are read inside
	 * `saveAllDocs`. A slot's file name must be set whenever its `File` is, since `getDocName`
	 * reads it.
	 */
	public void setInputDocAvisoPrevioContentType(
			String inputDocAvisoPrevioContentType) {
		this.inputDocAvisoPrevioContentType = inputDocAvisoPrevioContentType;
	}

	public void setInputDocAvisoPrevioFileName(String inputDocAvisoPrevioFileName) {
		this.inputDocAvisoPrevioFileName = inputDocAvisoPrevioFileName;
	}

	public void setInputDocTC2ContentType(String inputDocTC2ContentType) {
		this.inputDocTC2ContentType = inputDocTC2ContentType;
	}

	public void setInputDocTC2FileName(String inputDocTC2FileName) {
		this.inputDocTC2FileName = inputDocTC2FileName;
	}

	public void setInputDocEPIsContentType(String inputDocEPIsContentType) {
		this.inputDocEPIsContentType = inputDocEPIsContentType;
	}

	public void setInputDocEPIsFileName(String inputDocEPIsFileName) {
		this.inputDocEPIsFileName = inputDocEPIsFileName;
	}

	public void setInputDocAprobacionPSSContentType(
			String inputDocAprobacionPSSContentType) {
		this.inputDocAprobacionPSSContentType = inputDocAprobacionPSSContentType;
	}

	public void setInputDocAprobacionPSSFileName(
			String inputDocAprobacionPSSFileName) {
		this.inputDocAprobacionPSSFileName = inputDocAprobacionPSSFileName;
	}

	public void setInputDocAperturaCentroContentType(
			String inputDocAperturaCentroContentType) {
		this.inputDocAperturaCentroContentType = inputDocAperturaCentroContentType;
	}

	public void setInputDocAperturaCentroFileName(
			String inputDocAperturaCentroFileName) {
		this.inputDocAperturaCentroFileName = inputDocAperturaCentroFileName;
	}

	public void setInputDocIncidenciasContentType(
			String inputDocIncidenciasContentType) {
		this.inputDocIncidenciasContentType = inputDocIncidenciasContentType;
	}

	public void setInputDocIncidenciasFileName(String inputDocIncidenciasFileName) {
		this.inputDocIncidenciasFileName = inputDocIncidenciasFileName;
	}

	public void setInputDocSubcontratistasContentType(
			String inputDocSubcontratistasContentType) {
		this.inputDocSubcontratistasContentType = inputDocSubcontratistasContentType;
	}

	public void setInputDocSubcontratistasFileName(
			String inputDocSubcontratistasFileName) {
		this.inputDocSubcontratistasFileName = inputDocSubcontratistasFileName;
	}

	public void setInputDocPlanObraContentType(String inputDocPlanObraContentType) {
		this.inputDocPlanObraContentType = inputDocPlanObraContentType;
	}

	public void setInputDocPlanObraFileName(String inputDocPlanObraFileName) {
		this.inputDocPlanObraFileName = inputDocPlanObraFileName;
	}

	public void setInputDocITVContentType(String inputDocITVContentType) {
		this.inputDocITVContentType = inputDocITVContentType;
	}

	public void setInputDocITVFileName(String inputDocITVFileName) {
		this.inputDocITVFileName = inputDocITVFileName;
	}

	public void setInputDocHospitalesContentType(
			String inputDocHospitalesContentType) {
		this.inputDocHospitalesContentType = inputDocHospitalesContentType;
	}

	public void setInputDocHospitalesFileName(String inputDocHospitalesFileName) {
		this.inputDocHospitalesFileName = inputDocHospitalesFileName;
	}

	public void setInputDocOtros1ContentType(String inputDocOtros1ContentType) {
		this.inputDocOtros1ContentType = inputDocOtros1ContentType;
	}

	public void setInputDocOtros1FileName(String inputDocOtros1FileName) {
		this.inputDocOtros1FileName = inputDocOtros1FileName;
	}

	/**
	 * As with every slot, this pair must share the prefix of its `File` field, or the upload
	 * interceptor will not fill it.
	 */
	public void setInputDocOtros2ContentType(String inputDocOtros2ContentType) {
		this.inputDocOtros2ContentType = inputDocOtros2ContentType;
	}

	public void setInputDocOtros2FileName(String inputDocOtros2FileName) {
		this.inputDocOtros2FileName = inputDocOtros2FileName;
	}

}
