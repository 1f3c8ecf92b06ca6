/*
 * Streams an image file to a logged-in user in one of two forms: the stored original, or a
 * thumbnail kept in the same directory under the system name with a "th" prefix. Both display
 * methods check the session, reject ids below 1, read the file record and leave an open stream in
 * a field for the result to send. Unlike the download action, exceptions are not caught here and
 * reach the framework.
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

import org.apache.struts2.interceptor.SessionAware;

/**
 * Acción para mostrar la imagen solicitada, en miniatura o en su tamaño original.
 */
public class ImageAction extends ActionSupport implements SessionAware {

  private Map session;
  private UserSession user;
  private InputStream fileInputStream;
  private int fileId;


  public String displaySmallImage() throws Exception {
    Utilities utilities = new Utilities();
    user = utilities.getUserSession(session);
    if (user == null)
      return "login";

    FilesDao filesDao = new FilesDao();
    if (fileId < 1) {
      // error
      return INPUT;
    }

    Files fileInDB = filesDao.fileById(fileId);
    String filePath = fileInDB.getPath();
    // The thumbnail is located only by prefixing the record's system name within the record's own
    // path, so no separate record is read for it.
    String fileName = "th" + fileInDB.getSystemName();

    fileInputStream = FileUtils.getFile(filePath, fileName);

    return SUCCESS;
  }

  public String displayOriginalImage() throws Exception {
    Utilities utilities = new Utilities();
    user = utilities.getUserSession(session);
    if (user == null)
      return "login";

    FilesDao filesDao = new FilesDao();
    if (fileId < 1) {
      // error
      return INPUT;
    }

    Files fileInDB = filesDao.fileById(fileId);
    String filePath = fileInDB.getPath();
    String fileName = fileInDB.getSystemName();
    // Same lookup as displaySmallImage but without the prefix, so the full-size file is returned.
    fileInputStream = FileUtils.getFile(filePath, fileName);

    return SUCCESS;
  }


  public int getFileId() {
    return fileId;
  }

  public void setFileId(int fileId) {
    this.fileId = fileId;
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

}
