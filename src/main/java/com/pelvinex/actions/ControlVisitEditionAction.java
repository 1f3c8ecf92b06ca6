/*
 * Handles web requests that edit one control visit, keyed by project id and visit date. The action
 * copies the submitted checklist fields and uploaded photos onto the stored record, and it can
 * also mark the visit sent and email the project's people, or delete it. Every public entry point
 * first resolves the logged-in user from the session and returns "login" when there is none. Each
 * write goes through updateControlVisit. That method loads the stored visit, copies the form-bound
 * controlVisit onto it section by section, and saves it. Each accepted upload becomes a Files row
 * plus an image and a "th"-prefixed thumbnail on disk, with paths and server names derived from
 * the visit's project id and date.
 */
package com.pelvinex.actions;

import com.pelvinex.dao.ControlVisitDao;
import com.pelvinex.dao.FilesDao;
import com.pelvinex.dao.ProjectDao;
import com.pelvinex.dao.UserDao;
import com.pelvinex.orm.ControlVisit;
import com.pelvinex.orm.Files;
import com.pelvinex.orm.Project;
import com.pelvinex.orm.User;
import com.pelvinex.utils.EmailUtils;
import com.pelvinex.utils.FileUtils;
import com.pelvinex.utils.UserSession;
import com.pelvinex.utils.Utilities;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

/**
 * Struts fills the fields through the setters from request parameters, uploads and the session
 * before an action method runs. The methods then share state through controlVisit and user rather
 * than through parameters.
 */
public class ControlVisitEditionAction extends ActionSupport implements
		SessionAware {

	private static final Logger logger = Logger.getLogger(ControlVisitEditionAction.class.getName());

	/**
	 * Bound from the form on writes and must carry its composite id. updateControlVisit replaces
	 * it with the saved entity, and display replaces it with the loaded one.
	 */
	private ControlVisit controlVisit;
	/**
	 * Request parameters read by display and sendEmail; date holds milliseconds since the epoch as
	 * decimal text, for example "1000" is one second after the epoch.
	 */
	private String projectId;
	private String date;

	/**
	 * Injected by Struts through setSession; Utilities.getUserSession reads the logged-in user
	 * from it, and a null result sends every entry point to "login".
	 */
	private Map session;
	/**
	 * Set at the start of each entry point; saveImage, updateImage and createFilesObject use its
	 * id to load the User recorded as the file owner.
	 */
	private UserSession user;

	private String report;
	private String buttonName;

	/**
	 * Each upload slot is a triple following the Struts upload naming: the temporary File, its
	 * ContentType and the client FileName. The File is null when the slot was left empty.
	 */
	private File epiImage1;
	private String epiImage1ContentType;
	private String epiImage1FileName;

	private File epiImage2;
	private String epiImage2ContentType;
	private String epiImage2FileName;

	private File epcImage1;
	private String epcImage1ContentType;
	private String epcImage1FileName;

	private File epcImage2;
	private String epcImage2ContentType;
	private String epcImage2FileName;

	private File signageImage1;
	private String signageImage1ContentType;
	private String signageImage1FileName;

	private File signageImage2;
	private String signageImage2ContentType;
	private String signageImage2FileName;

	private File reportImage1;
	private String reportImage1ContentType;
	private String reportImage1FileName;

	private File reportImage2;
	private String reportImage2ContentType;
	private String reportImage2FileName;

	private File reportImage3;
	private String reportImage3ContentType;
	private String reportImage3FileName;

	private File reportImage4;
	private String reportImage4ContentType;
	private String reportImage4FileName;

	private File reportImage5;
	private String reportImage5ContentType;
	private String reportImage5FileName;

	private File reportImage6;
	private String reportImage6ContentType;
	private String reportImage6FileName;

	/**
	 * Dispatches on the submitted button label. "Guardar" saves, "Enviar" marks the visit sent,
	 * saves and emails, and "Borrar" deletes and returns "list". Any other label leaves everything
	 * unchanged and returns SUCCESS.
	 */
	public String execute() throws Exception {
		Utilities utilities = new Utilities();
		user = utilities.getUserSession(session);
		if (user == null) {
			return "login";
		}
		// buttonName.equals is called directly, so a request to execute must carry a buttonName
		// parameter.
		if (buttonName.equals("Guardar")) {
			updateControlVisit();
			addActionMessage("Los datos han sido actualizados");
		} else if (buttonName.equals("Enviar")) {
			// The confirmation message is queued before the send and the three emails run, so it
			// is already in place when those steps start.
			addActionMessage("Se ha enviado el correo");
			sendControlVisit();
			sendEmail();
		} else if (buttonName.equals("Borrar")) {
			deleteControlVisit();
			// Deletion returns the separate "list" result, so the result page for SUCCESS is not
			// shown for a record that no longer exists.
			return "list";
		}
		return SUCCESS;
	}

	/**
	 * Saves the form, then returns display(), which reloads the visit from the projectId and date
	 * parameters and yields NONE. The request therefore needs those two parameters as well as the
	 * bound controlVisit.
	 */
	public String saveControlVisitEdition() throws Exception {
		Utilities utilities = new Utilities();
		user = utilities.getUserSession(session);
		if (user == null) {
			return "login";
		}
		updateControlVisit();
		addActionMessage("Los datos han sido actualizados");
		return display();
	}

	/**
	 * Same steps as the "Enviar" branch of execute, but here the message is queued only after the
	 * emails have been sent without an exception.
	 */
	public String sendMailControlVisitEdition() throws Exception {
		Utilities utilities = new Utilities();
		user = utilities.getUserSession(session);
		if (user == null) {
			return "login";
		}
		sendControlVisit();
		sendEmail();
		addActionMessage("Se ha enviado el correo");
		return SUCCESS;
	}

	/**
	 * Loads the visit for the projectId and date parameters into controlVisit for the view and
	 * returns NONE rather than SUCCESS.
	 */
	public String display() throws Exception {
		Utilities utilities = new Utilities();
		user = utilities.getUserSession(session);
		if (user == null) {
			return "login";
		}
		// Long.parseLong throws NumberFormatException for text that is not a decimal long, such as
		// an empty date parameter.
		Date visitDate = new Date(Long.parseLong(date));
		ControlVisitDao controlVisitDao = new ControlVisitDao();
		controlVisit = controlVisitDao.getControlVisit(projectId, visitDate);
		return NONE;
	}

	/**
	 * Loads the stored entity by the bound visit's project id and date, and passes that entity to
	 * removeControlVisit instead of the form-bound object.
	 */
	private void deleteControlVisit() {
		ControlVisitDao controlVisitDao = new ControlVisitDao();
		ControlVisit controlVisitToRemove = controlVisitDao.getControlVisit(
				controlVisit.getId().getProjectId(), controlVisit.getId()
						.getDate());
		controlVisitDao.removeControlVisit(controlVisitToRemove);
	}

	/**
	 * The sent flag is set on the form-bound object before saving, because
	 * setDataControlVisitToUpdate copies sent from the submitted data. After updateControlVisit,
	 * controlVisit is the saved entity, so getProject reads the stored project.
	 */
	private void sendControlVisit() throws Exception {
		controlVisit.setSent(true);
		updateControlVisit();
		ProjectDao projectDao = new ProjectDao();
		projectDao.addNewsControlVisit(controlVisit.getProject());

	}

	/**
	 * Loads the stored visit by the bound id, overlays the submitted values and uploads on it, and
	 * saves it. Uploads are written during the overlay, so getFilePath and getImageName still see
	 * the form-bound controlVisit at that point.
	 */
	private void updateControlVisit() throws Exception {
		ControlVisitDao controlVisitDao = new ControlVisitDao();
		// Gives the form-bound EPI section the visit's composite id before the copy starts.
		controlVisit.getVisitEpis().setId(controlVisit.getId());
		ControlVisit controlVisitToUpdate = controlVisitDao.getControlVisit(
				controlVisit.getId().getProjectId(), controlVisit.getId()
						.getDate());
		setDataControlVisitToUpdate(controlVisitToUpdate, controlVisit);
		// From here on controlVisit is whatever saveControlVisit returned, which is what
		// sendControlVisit and the later email text read.
		controlVisit = controlVisitDao.saveControlVisit(controlVisitToUpdate);
	}

	/**
	 * Copies in a fixed order: report text, then the EPI, EPC and signage sections, then the six
	 * report photos, and last the sent flag. An upload failure therefore stops the copy before the
	 * flag is set.
	 */
	private void setDataControlVisitToUpdate(
			ControlVisit controlVisitToUpdate, ControlVisit controlVisitData)
			throws Exception {
		controlVisitToUpdate.setReport(controlVisitData.getReport());
		updateEPIsData(controlVisitToUpdate, controlVisitData);
		updateEPCsData(controlVisitToUpdate, controlVisitData);
		updateSignageData(controlVisitToUpdate, controlVisitData);
		updateImageReport(controlVisitToUpdate);
		controlVisitToUpdate.setSent(controlVisitData.getSent());
	}

	/**
	 * Copies every EPI checkbox, the comments and the status from the form section onto the stored
	 * section. It then handles the two EPI photo slots, each of which only changes when a new
	 * image was uploaded.
	 */
	private void updateEPIsData(ControlVisit controlVisitToUpdate,
			ControlVisit controlVisitData) throws Exception {
		controlVisitToUpdate.getVisitEpis().setBoots(
				controlVisitData.getVisitEpis().getBoots());
		controlVisitToUpdate.getVisitEpis().setCap(
				controlVisitData.getVisitEpis().getCap());
		controlVisitToUpdate.getVisitEpis().setEarmuffs(
				controlVisitData.getVisitEpis().getEarmuffs());
		controlVisitToUpdate.getVisitEpis().setFaceShield(
				controlVisitData.getVisitEpis().getFaceShield());
		controlVisitToUpdate.getVisitEpis().setGlasses(
				controlVisitData.getVisitEpis().getGlasses());
		controlVisitToUpdate.getVisitEpis().setGloves(
				controlVisitData.getVisitEpis().getGloves());
		controlVisitToUpdate.getVisitEpis().setHarness(
				controlVisitData.getVisitEpis().getHarness());
		controlVisitToUpdate.getVisitEpis().setHelmet(
				controlVisitData.getVisitEpis().getHelmet());
		controlVisitToUpdate.getVisitEpis().setMask(
				controlVisitData.getVisitEpis().getMask());
		controlVisitToUpdate.getVisitEpis().setReflectiveJacket(
				controlVisitData.getVisitEpis().getReflectiveJacket());
		controlVisitToUpdate.getVisitEpis().setComments(
				controlVisitData.getVisitEpis().getComments());
		controlVisitToUpdate.getVisitEpis().setStatus(
				controlVisitData.getVisitEpis().getStatus());
		// A slot counts only when a file arrived and its content type contains "image". For
		// example, "image/png" is stored, while "application/pdf" or an empty slot leaves the
		// stored photo as it was.
		if (epiImage1 != null && epiImage1ContentType.contains("image")) {
			Files fileEpiImage1 = null;
			// An existing Files row is reused by id so the link keeps the same row; otherwise a
			// new row is created.
			if (controlVisitToUpdate.getVisitEpis().getFilesByImage1() != null) {
				fileEpiImage1 = updateImage(controlVisitToUpdate
						.getVisitEpis().getFilesByImage1().getId(), epiImage1,
						"epiImage1", epiImage1FileName,
						epiImage1ContentType);
			} else {
				fileEpiImage1 = saveImage(epiImage1,
						"epiImage1", epiImage1FileName,
						epiImage1ContentType);
			}
			// The stored section is pointed at the row returned by updateImage or saveImage, so
			// the later save persists the link.
			controlVisitToUpdate.getVisitEpis().setFilesByImage1(
					fileEpiImage1);
		}
		if (epiImage2 != null && epiImage2ContentType.contains("image")) {
			Files fileEpiImage2 = null;
			if (controlVisitToUpdate.getVisitEpis().getFilesByImage2() != null) {
				fileEpiImage2 = updateImage(controlVisitToUpdate
						.getVisitEpis().getFilesByImage2().getId(), epiImage2,
						"epiImage2", epiImage2FileName,
						epiImage2ContentType);
			} else {
				fileEpiImage2 = saveImage(epiImage2,
						"epiImage2", epiImage2FileName,
						epiImage2ContentType);
			}
			controlVisitToUpdate.getVisitEpis().setFilesByImage2(
					fileEpiImage2);
		}
	}

	/**
	 * Same overlay as for EPIs, for the EPC checkboxes, comments, status and their two photo
	 * slots.
	 */
	private void updateEPCsData(ControlVisit controlVisitToUpdate,
			ControlVisit controlVisitData) throws Exception {
		controlVisitToUpdate.getVisitEpcs().setCo2Extinguishers(
				controlVisitData.getVisitEpcs().getCo2Extinguishers());
		controlVisitToUpdate.getVisitEpcs().setFirstAidKit(
				controlVisitData.getVisitEpcs().getFirstAidKit());
		controlVisitToUpdate.getVisitEpcs().setHandrail(
				controlVisitData.getVisitEpcs().getHandrail());
		controlVisitToUpdate.getVisitEpcs().setLifeline(
				controlVisitData.getVisitEpcs().getLifeline());
		controlVisitToUpdate.getVisitEpcs().setPowderExtinguishers(
				controlVisitData.getVisitEpcs().getPowderExtinguishers());
		controlVisitToUpdate.getVisitEpcs().setSafetyNets(
				controlVisitData.getVisitEpcs().getSafetyNets());
		controlVisitToUpdate.getVisitEpcs().setWaterExtinguishers(
				controlVisitData.getVisitEpcs().getWaterExtinguishers());
		controlVisitToUpdate.getVisitEpcs().setComments(
				controlVisitData.getVisitEpcs().getComments());
		controlVisitToUpdate.getVisitEpcs().setStatus(
				controlVisitData.getVisitEpcs().getStatus());
		// Stored under the slot name "epcImage1", so its server file name differs from the EPI
		// slot even for the same client file name.
		if (epcImage1 != null && epcImage1ContentType.contains("image")) {
			Files fileEpcImage1 = null;
			if (controlVisitToUpdate.getVisitEpcs().getFilesByImage1() != null) {
				fileEpcImage1 = updateImage(controlVisitToUpdate
						.getVisitEpcs().getFilesByImage1().getId(), epcImage1,
						"epcImage1", epcImage1FileName,
						epcImage1ContentType);
			} else {
				fileEpcImage1 = saveImage(epcImage1,
						"epcImage1", epcImage1FileName,
						epcImage1ContentType);
			}
			controlVisitToUpdate.getVisitEpcs().setFilesByImage1(
					fileEpcImage1);
		}
		if (epcImage2 != null && epcImage2ContentType.contains("image")) {
			Files fileEpcImage2 = null;
			if (controlVisitToUpdate.getVisitEpcs().getFilesByImage2() != null) {
				fileEpcImage2 = updateImage(controlVisitToUpdate
						.getVisitEpcs().getFilesByImage2().getId(), epcImage2,
						"epcImage2", epcImage2FileName,
						epcImage2ContentType);
			} else {
				fileEpcImage2 = saveImage(epcImage2,
						"epcImage2", epcImage2FileName,
						epcImage2ContentType);
			}
			controlVisitToUpdate.getVisitEpcs().setFilesByImage2(
					fileEpcImage2);
		}
	}

	/**
	 * Copies every signage field, the comments and the status, then handles two signage photo
	 * slots with the same reuse-or-create rule as the other sections.
	 */
	private void updateSignageData(ControlVisit controlVisitToUpdate,
			ControlVisit controlVisitData) throws Exception {
		controlVisitToUpdate.getVisitSignage().setCones(
				controlVisitData.getVisitSignage().getCones());
		controlVisitToUpdate.getVisitSignage().setFix(
				controlVisitData.getVisitSignage().getFix());
		controlVisitToUpdate.getVisitSignage().setMobile(
				controlVisitData.getVisitSignage().getMobile());
		controlVisitToUpdate.getVisitSignage().setRoadWay(
				controlVisitData.getVisitSignage().getRoadWay());
		controlVisitToUpdate.getVisitSignage().setSemaphore(
				controlVisitData.getVisitSignage().getSemaphore());
		controlVisitToUpdate.getVisitSignage().setSpeedBumps(
				controlVisitData.getVisitSignage().getSpeedBumps());
		controlVisitToUpdate.getVisitSignage().setTrafficController(
				controlVisitData.getVisitSignage().getTrafficController());
		controlVisitToUpdate.getVisitSignage().setTp15(
				controlVisitData.getVisitSignage().getTp15());
		controlVisitToUpdate.getVisitSignage().setTp15a(
				controlVisitData.getVisitSignage().getTp15a());
		controlVisitToUpdate.getVisitSignage().setTp15b(
				controlVisitData.getVisitSignage().getTp15b());
		controlVisitToUpdate.getVisitSignage().setTp17(
				controlVisitData.getVisitSignage().getTp17());
		controlVisitToUpdate.getVisitSignage().setTp17a(
				controlVisitData.getVisitSignage().getTp17a());
		controlVisitToUpdate.getVisitSignage().setTp17b(
				controlVisitData.getVisitSignage().getTp17b());
		controlVisitToUpdate.getVisitSignage().setTp18(
				controlVisitData.getVisitSignage().getTp18());
		controlVisitToUpdate.getVisitSignage().setTp19(
				controlVisitData.getVisitSignage().getTp19());
		controlVisitToUpdate.getVisitSignage().setTp25(
				controlVisitData.getVisitSignage().getTp25());
		controlVisitToUpdate.getVisitSignage().setTp28(
				controlVisitData.getVisitSignage().getTp28());
		controlVisitToUpdate.getVisitSignage().setTp3(
				controlVisitData.getVisitSignage().getTp3());
		controlVisitToUpdate.getVisitSignage().setTp30(
				controlVisitData.getVisitSignage().getTp30());
		controlVisitToUpdate.getVisitSignage().setTr301(
				controlVisitData.getVisitSignage().getTr301());
		controlVisitToUpdate.getVisitSignage().setTr302(
				controlVisitData.getVisitSignage().getTr302());
		controlVisitToUpdate.getVisitSignage().setTr303(
				controlVisitData.getVisitSignage().getTr303());
		controlVisitToUpdate.getVisitSignage().setTr305(
				controlVisitData.getVisitSignage().getTr305());
		controlVisitToUpdate.getVisitSignage().setComments(
				controlVisitData.getVisitSignage().getComments());
		controlVisitToUpdate.getVisitSignage().setStatus(
				controlVisitData.getVisitSignage().getStatus());
		// The content type must be non-null whenever signageImage1 is set, since contains is
		// called on it directly.
		if (signageImage1 != null
				&& signageImage1ContentType.contains("image")) {
			Files fileSignageImage1 = null;
			if (controlVisitToUpdate.getVisitSignage().getFilesByImage1() != null) {
				fileSignageImage1 = updateImage(controlVisitToUpdate
						.getVisitSignage().getFilesByImage1().getId(),
						signageImage1, "signageImage1", signageImage1FileName,
						signageImage1ContentType);
			} else {
				fileSignageImage1 = saveImage(signageImage1, "signageImage1",
						signageImage1FileName, signageImage1ContentType);
			}
			controlVisitToUpdate.getVisitSignage().setFilesByImage1(
					fileSignageImage1);
		}
		if (signageImage2 != null
				&& signageImage2ContentType.contains("image")) {
			Files fileSignageImage2 = null;
			if (controlVisitToUpdate.getVisitSignage().getFilesByImage2() != null) {
				fileSignageImage2 = updateImage(controlVisitToUpdate
						.getVisitSignage().getFilesByImage2().getId(),
						signageImage2, "signageImage2", signageImage2FileName,
						signageImage2ContentType);
			} else {
				fileSignageImage2 = saveImage(signageImage2, "signageImage2",
						signageImage2FileName, signageImage2ContentType);
			}
			controlVisitToUpdate.getVisitSignage().setFilesByImage2(
					fileSignageImage2);
		}
	}

	/**
	 * Handles the six photo slots held on the visit itself rather than on a section. Each slot is
	 * processed on its own, so uploading only slot 4 leaves slots 1–3, 5 and 6 untouched.
	 */
	private void updateImageReport(ControlVisit controlVisitToUpdate)
			throws Exception {
		if (reportImage1 != null && reportImage1ContentType.contains("image")) {
			Files fileReportImage1 = null;
			if (controlVisitToUpdate.getFilesByImage1() != null) {
				fileReportImage1 = updateImage(controlVisitToUpdate
						.getFilesByImage1().getId(), reportImage1,
						"reportImage1", reportImage1FileName,
						reportImage1ContentType);
			} else {
				fileReportImage1 = saveImage(reportImage1,
						"reportImage1", reportImage1FileName,
						reportImage1ContentType);
			}
			controlVisitToUpdate.setFilesByImage1(fileReportImage1);
		}
		if (reportImage2 != null && reportImage2ContentType.contains("image")) {
			Files fileReportImage2 = null;
			if (controlVisitToUpdate.getFilesByImage2() != null) {
				fileReportImage2 = updateImage(controlVisitToUpdate
						.getFilesByImage2().getId(), reportImage2,
						"reportImage2", reportImage2FileName,
						reportImage2ContentType);
			} else {
				fileReportImage2 = saveImage(reportImage2,
						"reportImage2", reportImage2FileName,
						reportImage2ContentType);
			}
			controlVisitToUpdate.setFilesByImage2(fileReportImage2);
		}
		if (reportImage3 != null && reportImage3ContentType.contains("image")) {
			Files fileReportImage3 = null;
			if (controlVisitToUpdate.getFilesByImage3() != null) {
				fileReportImage3 = updateImage(controlVisitToUpdate
						.getFilesByImage3().getId(), reportImage3,
						"reportImage3", reportImage3FileName,
						reportImage3ContentType);
			} else {
				fileReportImage3 = saveImage(reportImage3,
						"reportImage3", reportImage3FileName,
						reportImage3ContentType);
			}
			controlVisitToUpdate.setFilesByImage3(fileReportImage3);
		}
		if (reportImage4 != null && reportImage4ContentType.contains("image")) {
			Files fileReportImage4 = null;
			if (controlVisitToUpdate.getFilesByImage4() != null) {
				fileReportImage4 = updateImage(controlVisitToUpdate
						.getFilesByImage4().getId(), reportImage4,
						"reportImage4", reportImage4FileName,
						reportImage4ContentType);
			} else {
				fileReportImage4 = saveImage(reportImage4,
						"reportImage4", reportImage4FileName,
						reportImage4ContentType);
			}
			controlVisitToUpdate.setFilesByImage4(fileReportImage4);
		}
		if (reportImage5 != null && reportImage5ContentType.contains("image")) {
			Files fileReportImage5 = null;
			if (controlVisitToUpdate.getFilesByImage5() != null) {
				fileReportImage5 = updateImage(controlVisitToUpdate
						.getFilesByImage5().getId(), reportImage5,
						"reportImage5", reportImage5FileName,
						reportImage5ContentType);
			} else {
				fileReportImage5 = saveImage(reportImage5,
						"reportImage5", reportImage5FileName,
						reportImage5ContentType);
			}
			controlVisitToUpdate.setFilesByImage5(fileReportImage5);
		}
		if (reportImage6 != null && reportImage6ContentType.contains("image")) {
			Files fileReportImage6 = null;
			if (controlVisitToUpdate.getFilesByImage6() != null) {
				fileReportImage6 = updateImage(controlVisitToUpdate
						.getFilesByImage6().getId(), reportImage6,
						"reportImage6", reportImage6FileName,
						reportImage6ContentType);
			} else {
				fileReportImage6 = saveImage(reportImage6,
						"reportImage6", reportImage6FileName,
						reportImage6ContentType);
			}
			controlVisitToUpdate.setFilesByImage6(fileReportImage6);
		}
	}

	/**
	 * Creates a new Files row owned by the current user, writes the image and its thumbnail under
	 * getFilePath, and returns the row read back by its new id.
	 */
	private Files saveImage(File imageFile, String imageName,
			String clientName, String imageContentType) throws Exception {
		String filePath = getFilePath();
		String imageNameInServer = getImageName(imageName, clientName);
		UserDao userDao = new UserDao();
		User userSaving = userDao.getUser(user.getId());
		Files fileToBeSave = new Files();
		fileToBeSave.setUser(userSaving);
		fileToBeSave.setOriginalName(clientName);
		fileToBeSave.setSystemName(imageNameInServer);
		fileToBeSave.setPath(filePath);
		fileToBeSave.setTypeFile(imageContentType);
		fileToBeSave.setDate(new Date());
		FilesDao filesDao = new FilesDao();
		// The row is added before anything is written to disk, so if a disk write throws, the row
		// already exists while the link on the visit is never set.
		int idNewFile = filesDao.addFile(fileToBeSave);
		FileUtils.saveFileOnDisk(imageFile, imageNameInServer, filePath);
		// Thumbnail is stored next to the image with a "th" prefix
		FileUtils.saveThumbnail(imageFile, 
				new StringBuilder("th").append(imageNameInServer).toString(),
				filePath);
		// Re-reads the row by the id addFile returned, so the caller links the stored entity.
		return filesDao.fileById(idNewFile);
	}
	
	/**
	 * Overwrites the metadata of the existing row with the given id and rewrites the image and
	 * thumbnail. The server name is derived only from project, date, slot and extension, so a
	 * re-upload with the same extension writes to the same file names.
	 */
	private Files updateImage(int idFileToBeUpdated, File imageFile,
			String imageName, String clientName, String imageContentType) throws Exception {
		String filePath = getFilePath();
		String imageNameInServer = getImageName(imageName, clientName);
		UserDao userDao = new UserDao();
		User userSaving = userDao.getUser(user.getId());
		FilesDao filesDao = new FilesDao();
		Files fileToBeUpdated = filesDao.fileById(idFileToBeUpdated);
		fileToBeUpdated.setUser(userSaving);
		fileToBeUpdated.setOriginalName(clientName);
		fileToBeUpdated.setSystemName(imageNameInServer);
		fileToBeUpdated.setPath(filePath);
		fileToBeUpdated.setTypeFile(imageContentType);
		fileToBeUpdated.setDate(new Date());
		// Merged before the disk writes, following the same order as saveImage.
		filesDao.mergeFile(fileToBeUpdated);
		FileUtils.saveFileOnDisk(imageFile, imageNameInServer, filePath);
		FileUtils.saveThumbnail(imageFile, new StringBuilder("th")
				.append(imageNameInServer).toString(), filePath);
		// Returns the object it modified in place, not a freshly loaded copy.
		return fileToBeUpdated;
	}

	/**
	 * Builds an unsaved Files entity with the same metadata that saveImage sets. It persists
	 * nothing and writes no file.
	 */
	private Files createFilesObject(String imageName, String clientName,
			String imageContentType) {
		UserDao userDao = new UserDao();
		User userSaving = userDao.getUser(user.getId());
		String filePath = getFilePath();
		Files fileInSystem = new Files();
		fileInSystem.setUser(userSaving);
		fileInSystem.setOriginalName(clientName);
		fileInSystem.setSystemName(imageName);
		fileInSystem.setPath(filePath);
		fileInSystem.setTypeFile(imageContentType);
		fileInSystem.setDate(new Date());
		return fileInSystem;
	}

	/**
	 * The directory is "PSSfiles/<project id>/<visit date as yyyyMMdd>" under a root. For example,
	 * with the data-directory variable set to "/data", project "P7" gives "/data/PSSfiles/P7/"
	 * followed by the formatted date.
	 */
	private String getFilePath() {
		Date date = controlVisit.getId().getDate();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		String formattedDate = formatter.format(date);
		String filePath = new StringBuilder("PSSfiles").append(File.separator).append(controlVisit.getProject().getId()).append(File.separator).append(formattedDate).toString();

		// Select openshift directory
		String directorioRaiz = System.getenv("OPENSHIFT_DATA_DIR");
		// An unset variable and an empty one are treated alike, and both fall back to a root made
		// of "C:" and the platform separator.
		if (directorioRaiz != null && !directorioRaiz.equals("")) {
			filePath = new StringBuilder(directorioRaiz).append(File.separator).append(filePath).toString();
		} else {
			filePath = new StringBuilder("C:").append(File.separator).append(filePath).toString();
		}
		return filePath;
	}

	
	/**
	 * Builds "<project id><yyyyMMdd><slot name><extension>". For example, project "P7", slot
	 * "epiImage1" and client name "site.photo.JPG" give "P7", the formatted date, "epiImage1" and
	 * ".JPG".
	 */
	private String getImageName(String imageName, String clientName) {
		int dotIndex = clientName.lastIndexOf('.');
		// Only the text after the last dot is kept, with its dot and case unchanged, and a client
		// name without a dot gives no extension.
		String extension = dotIndex >= 0 ? clientName.substring(dotIndex) : "";
		Date date = controlVisit.getId().getDate();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		String formattedDate = formatter.format(date);
		StringBuilder sb = new StringBuilder();
		sb.append(controlVisit.getId().getProjectId())
				.append(formattedDate).append(imageName).append(extension);
		return sb.toString();
	}

	/**
	 * Sends the same subject and body to the project's technician, coordinator and site manager,
	 * in that order. An exception from one send stops the sends after it.
	 */
	private void sendEmail() throws Exception {
		ProjectDao projectDao = new ProjectDao();
		// The project is loaded from the projectId request parameter rather than from
		// controlVisit, so that parameter must name the visit's project.
		Project project = projectDao.getProject(projectId);
		String bodyText = getBodyText(project);
		String subject = "Se ha realizado una nueva visita de obra";
		String emailTechnician = project.getTechnician().getEmail();
		EmailUtils.sendMail("comentarios@obras.example", emailTechnician, subject,
				bodyText);
		String emailCoordinator =project.getCoordinator().getEmail();
		EmailUtils.sendMail("comentarios@obras.example", emailCoordinator, subject,
				bodyText);
		String emailManager = project.getSiteManager().getEmail();
		EmailUtils.sendMail("comentarios@obras.example", emailManager, subject,
				bodyText);
	}

	/**
	 * Builds a plain-text body of five lines joined with the platform line separator: a heading,
	 * project id, title, visit date and a link.
	 */
	private String getBodyText(Project project) {
		StringBuilder sbBodyText = new StringBuilder();
		sbBodyText.append(
				"Se han realizado una nueva visita a la siguiente obra: ")
				.append(System.lineSeparator());
		sbBodyText.append("Código: ").append(project.getId())
				.append(System.lineSeparator());
		sbBodyText.append("Titulo: ").append(project.getTitle())
				.append(System.lineSeparator());
		// Uses dd-MM-yyyy for readers, unlike the yyyyMMdd form used in paths and file names.
		String stringDate = new SimpleDateFormat("dd-MM-yyyy").format(controlVisit.getId().getDate());
		sbBodyText.append("Fecha: ").append(stringDate)
				.append(System.lineSeparator());
		sbBodyText.append("Enlace:  https://app.example/")
				.append(System.lineSeparator());
		return sbBodyText.toString();
	}

	/**
	 * Read by the view after display or a save to render the visit; it holds the saved entity
	 * after any successful update.
	 */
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

	/**
	 * The session map is kept only so that each entry point can hand it to
	 * Utilities.getUserSession.
	 */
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

	public String getReport() {
		return report;
	}

	public void setReport(String report) {
		this.report = report;
	}

	/**
	 * execute requires this to be set, and only the labels "Guardar", "Enviar" and "Borrar" cause
	 * an action.
	 */
	public String getButtonName() {
		return buttonName;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	/**
	 * Only the temporary File of each upload slot has a getter; its content type and client name
	 * are write-only.
	 */
	public File getEpiImage1() {
		return epiImage1;
	}

	public void setEpiImage1(File epiImage1) {
		this.epiImage1 = epiImage1;
	}

	public File getEpiImage2() {
		return epiImage2;
	}

	public void setEpiImage2(File epiImage2) {
		this.epiImage2 = epiImage2;
	}

	public File getEpcImage1() {
		return epcImage1;
	}

	public void setEpcImage1(File epcImage1) {
		this.epcImage1 = epcImage1;
	}

	public File getEpcImage2() {
		return epcImage2;
	}

	public void setEpcImage2(File epcImage2) {
		this.epcImage2 = epcImage2;
	}

	public File getSignageImage1() {
		return signageImage1;
	}

	public void setSignageImage1(File signageImage1) {
		this.signageImage1 = signageImage1;
	}

	public File getSignageImage2() {
		return signageImage2;
	}

	public void setSignageImage2(File signageImage2) {
		this.signageImage2 = signageImage2;
	}

	public File getReportImage1() {
		return reportImage1;
	}

	public void setReportImage1(File reportImage1) {
		this.reportImage1 = reportImage1;
	}

	public File getReportImage2() {
		return reportImage2;
	}

	public void setReportImage2(File reportImage2) {
		this.reportImage2 = reportImage2;
	}

	public File getReportImage3() {
		return reportImage3;
	}

	public void setReportImage3(File reportImage3) {
		this.reportImage3 = reportImage3;
	}

	public File getReportImage4() {
		return reportImage4;
	}

	public void setReportImage4(File reportImage4) {
		this.reportImage4 = reportImage4;
	}

	public File getReportImage5() {
		return reportImage5;
	}

	public void setReportImage5(File reportImage5) {
		this.reportImage5 = reportImage5;
	}

	public File getReportImage6() {
		return reportImage6;
	}

	public void setReportImage6(File reportImage6) {
		this.reportImage6 = reportImage6;
	}

	/**
	 * These setters receive the upload's content type and client file name. The content type gates
	 * whether the slot is stored, and the file name supplies the extension of the server name.
	 */
	public void setEpiImage1ContentType(String epiImage1ContentType) {
		this.epiImage1ContentType = epiImage1ContentType;
	}

	public void setEpiImage1FileName(String epiImage1FileName) {
		this.epiImage1FileName = epiImage1FileName;
	}

	public void setEpiImage2ContentType(String epiImage2ContentType) {
		this.epiImage2ContentType = epiImage2ContentType;
	}

	public void setEpiImage2FileName(String epiImage2FileName) {
		this.epiImage2FileName = epiImage2FileName;
	}

	public void setEpcImage1ContentType(String epcImage1ContentType) {
		this.epcImage1ContentType = epcImage1ContentType;
	}

	public void setEpcImage1FileName(String epcImage1FileName) {
		this.epcImage1FileName = epcImage1FileName;
	}

	public void setEpcImage2ContentType(String epcImage2ContentType) {
		this.epcImage2ContentType = epcImage2ContentType;
	}

	public void setEpcImage2FileName(String epcImage2FileName) {
		this.epcImage2FileName = epcImage2FileName;
	}

	public void setSignageImage1ContentType(String signageImage1ContentType) {
		this.signageImage1ContentType = signageImage1ContentType;
	}

	public void setSignageImage1FileName(String signageImage1FileName) {
		this.signageImage1FileName = signageImage1FileName;
	}

	public void setSignageImage2ContentType(String signageImage2ContentType) {
		this.signageImage2ContentType = signageImage2ContentType;
	}

	public void setSignageImage2FileName(String signageImage2FileName) {
		this.signageImage2FileName = signageImage2FileName;
	}

	/**
	 * The six report slots follow the same pattern, and the content type must be non-null whenever
	 * the matching File is set.
	 */
	public void setReportImage1ContentType(String reportImage1ContentType) {
		this.reportImage1ContentType = reportImage1ContentType;
	}

	public void setReportImage1FileName(String reportImage1FileName) {
		this.reportImage1FileName = reportImage1FileName;
	}

	public void setReportImage2ContentType(String reportImage2ContentType) {
		this.reportImage2ContentType = reportImage2ContentType;
	}

	public void setReportImage2FileName(String reportImage2FileName) {
		this.reportImage2FileName = reportImage2FileName;
	}

	public void setReportImage3ContentType(String reportImage3ContentType) {
		this.reportImage3ContentType = reportImage3ContentType;
	}

	public void setReportImage3FileName(String reportImage3FileName) {
		this.reportImage3FileName = reportImage3FileName;
	}

	public void setReportImage4ContentType(String reportImage4ContentType) {
		this.reportImage4ContentType = reportImage4ContentType;
	}

	public void setReportImage4FileName(String reportImage4FileName) {
		this.reportImage4FileName = reportImage4FileName;
	}

	public void setReportImage5ContentType(String reportImage5ContentType) {
		this.reportImage5ContentType = reportImage5ContentType;
	}

	public void setReportImage5FileName(String reportImage5FileName) {
		this.reportImage5FileName = reportImage5FileName;
	}

	public void setReportImage6ContentType(String reportImage6ContentType) {
		this.reportImage6ContentType = reportImage6ContentType;
	}

	/**
	 * Last of the upload setters. Like every FileName value, it feeds both the extension in
	 * getImageName and the original name recorded on the Files row.
	 */
	public void setReportImage6FileName(String reportImage6FileName) {
		this.reportImage6FileName = reportImage6FileName;
	}

}
