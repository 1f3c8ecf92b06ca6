/*
 * Checks that each action entry point called here returns "login" when the session map holds no
 * logged-in user. The class does not extend DatabaseTest, so no schema is loaded and no "usuario"
 * entry is put in the map. The actions are given no codes, ids, dates or uploads.
 */
package com.pelvinex.actions;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class NoSessionTest {

	@Test
	public void everyActionSendsAVisitorWithoutSessionToTheLogin() throws Exception {
		// One empty map is shared by every action, and each later call still returns "login", so
		// none of the earlier calls put a user in it.
		Map<String, Object> session = new HashMap<>();
		NewsAction news = new NewsAction();
		news.setSession(session);
		assertEquals("login", news.execute());
		DoNewProjectAction newProject = new DoNewProjectAction();
		newProject.setSession(session);
		assertEquals("login", newProject.display());
		assertEquals("login", newProject.execute());
		ProjectEditionAction project = new ProjectEditionAction();
		project.setSession(session);
		assertEquals("login", project.display());
		assertEquals("login", project.execute());
		ProjectClosureAction closure = new ProjectClosureAction();
		closure.setSession(session);
		assertEquals("login", closure.display());
		assertEquals("login", closure.execute());
		NewControlVisitAction newVisit = new NewControlVisitAction();
		newVisit.setSession(session);
		assertEquals("login", newVisit.display());
		assertEquals("login", newVisit.execute());
		ControlVisitAction visit = new ControlVisitAction();
		visit.setSession(session);
		assertEquals("login", visit.display());
		ControlVisitEditionAction edition = new ControlVisitEditionAction();
		edition.setSession(session);
		assertEquals("login", edition.display());
		assertEquals("login", edition.execute());
		assertEquals("login", edition.saveControlVisitEdition());
		assertEquals("login", edition.sendMailControlVisitEdition());
		// fileId is never set and stays at its int default of 0.
		DownloadFileAction download = new DownloadFileAction();
		download.setSession(session);
		assertEquals("login", download.execute());
		ImageAction image = new ImageAction();
		image.setSession(session);
		assertEquals("login", image.displaySmallImage());
		ContactFormAction contact = new ContactFormAction();
		contact.setSession(session);
		assertEquals("login", contact.showContactForm());
		DoUserProfileAction profile = new DoUserProfileAction();
		profile.setSession(session);
		assertEquals("login", profile.display());
		ChangePassAction changePass = new ChangePassAction();
		changePass.setSession(session);
		assertEquals("login", changePass.execute());
	}

}
