/*
 * Serves a stored file for download to a logged-in user. execute resolves the user from the
 * injected session, looks up the file record by the requested id, and opens a stream on the
 * record's path and system name. The stream and the record's original name are left in fields for
 * the result to send. Any failure after the session check is logged and turns into INPUT.
 */
package com.pelvinex.actions;

import com.pelvinex.dao.FilesDao;
import com.pelvinex.orm.Files;
import com.pelvinex.utils.FileUtils;
import com.pelvinex.utils.UserSession;
import com.pelvinex.utils.Utilities;
import com.opensymphony.xwork2.ActionSupport;

import java.io.InputStream;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

/**
 * Acción para la descarga de un fichero. El id del fichero ha de estar en la base de datos para poder acceder a él.
 */
public class DownloadFileAction extends ActionSupport implements SessionAware {

  private Map session;
  private UserSession user;
  private InputStream fileInputStream;
  private int fileId;
  private String originalName;

  private static final Logger logger = Logger.getLogger(DownloadFileAction.class.getName());

  public String execute() {
    try {
      Utilities utilities = new Utilities();
      user = utilities.getUserSession(session);
      if (user == null)
        return "login";

      FilesDao filesDao = new FilesDao();
      // Ids below 1 are rejected before any database lookup. An absent parameter leaves the int at
      // its default 0, so it ends here too.
      if (fileId < 1) {
        // error
        return INPUT;
      }

      Files fileInDB = filesDao.fileById(fileId);
      String filePath = fileInDB.getPath();
      String fileName = fileInDB.getSystemName();

      // Kept for the response, while the disk lookup below uses the system name instead.
      originalName = fileInDB.getOriginalName();

      fileInputStream = FileUtils.getFile(filePath, fileName);

      return SUCCESS;
    }
    catch (Exception e) {
      // Any exception from the lookup or from opening the file is logged with its stack trace and
      // reported as INPUT, not as an error result.
      logger.error(e.getMessage(), e);
      return INPUT;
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

  public InputStream getFileInputStream() {
    return fileInputStream;
  }

  public void setFileInputStream(InputStream fileInputStream) {
    this.fileInputStream = fileInputStream;
  }

  public int getFileId() {
    return fileId;
  }

  public void setFileId(int fileId) {
    this.fileId = fileId;
  }

  public String getOriginalName() {
    return originalName;
  }

  public void setOriginalName(String originalName) {
    this.originalName = originalName;
  }

}
