/*
 * Tests the contact form, profile and password-change actions against a database fixture and an
 * in-memory SMTP server. Each test builds an action, gives it the inherited session, fills its
 * fields through setters, calls its entry methods and checks the returned result string, action
 * errors, captured mail or stored password. The assertions rely on the session's user being
 * "tecnico", whose password starts as "tecnico".
 */
package com.pelvinex.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.pelvinex.DatabaseTest;
import com.pelvinex.dao.UserDao;

import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;

public class UserJobsTest extends DatabaseTest {

	/**
	 * GreenMail catches SMTP mail in memory, and the rule restarts it around each test, so the
	 * received count starts at zero.
	 */
	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

	@Test
	public void contactFormMailsTheCommentAndRefusesAnEmptyOne() throws Exception {
		// An empty comment makes execute refuse with an error and send no mail, while
		// showContactForm only returns "input".
		ContactFormAction form = contactForm("Consulta", "");
		assertEquals("input", form.showContactForm());
		assertEquals("error", form.execute());
		assertTrue(form.getActionErrors().contains("Debe rellenar el campo 'Comentario'"));
		assertEquals(0, greenMail.getReceivedMessages().length);

		// A fresh action with a non-empty comment sends exactly the mail read below, whose body
		// names the session's user.
		assertEquals("success", contactForm("Consulta", "¿Cómo se cierra una obra?").execute());
		MimeMessage mail = greenMail.getReceivedMessages()[0];
		assertEquals("contact@mail.example", mail.getAllRecipients()[0].toString());
		assertEquals("Consulta", mail.getSubject());
		assertTrue(GreenMailUtil.getBody(mail).contains("Usuario: tecnico"));
	}

	private ContactFormAction contactForm(String subject, String comments) {
		ContactFormAction form = new ContactFormAction();
		form.setSession(session);
		form.setSubject(subject);
		form.setComments(comments);
		return form;
	}

	@Test
	public void profileShowsTheLoggedInUser() throws Exception {
		DoUserProfileAction profile = new DoUserProfileAction();
		profile.setSession(session);
		// display returns "none" yet still loads the user from the session.
		assertEquals("none", profile.display());
		assertEquals("tecnico", profile.getUser().getUserName());
		assertEquals("success", profile.execute());
	}

	@Test
	public void passwordChangeChecksItsFieldsAndTheNextLoginTakesTheNewOne() throws Exception {
		// Each case breaks only one rule, so the first action error is that rule's message.
		assertEquals("Debe rellenar el campo 'Contraseña actual'", refusal("", "nueva", "nueva"));
		assertEquals("Debe rellenar el campo 'Nueva contraseña'", refusal("tecnico", "", "nueva"));
		assertEquals("Debe rellenar el campo 'Repetir Nueva contraseña'", refusal("tecnico", "nueva", ""));
		assertEquals("Las contraseñas no coinciden.", refusal("tecnico", "nueva", "otra"));
		assertEquals("La contraseña es incorrecta.", refusal("mala", "nueva", "nueva"));
		// The refused attempts must leave the stored password unchanged.
		assertTrue(new UserDao().allowAccess("tecnico", "tecnico"));

		assertEquals("success", changePass("tecnico", "nueva", "nueva").execute());
		// The stored column never holds the plain new password.
		assertFalse(((String) queryValue("select password from user")).contains("nueva"));
		assertTrue(new UserDao().allowAccess("tecnico", "nueva"));
		assertFalse(new UserDao().allowAccess("tecnico", "tecnico"));
	}

	/**
	 * Asserts the refusal, then returns only the first action error.
	 */
	private String refusal(String oldPassword, String newPassword, String again) throws Exception {
		ChangePassAction action = changePass(oldPassword, newPassword, again);
		assertEquals("error", action.execute());
		return action.getActionErrors().iterator().next();
	}

	private ChangePassAction changePass(String oldPassword, String newPassword, String again) {
		ChangePassAction action = new ChangePassAction();
		action.setSession(session);
		action.setInputOldPassword(oldPassword);
		action.setInputNewPassword(newPassword);
		action.setInputNewPasswordAgain(again);
		return action;
	}

}
