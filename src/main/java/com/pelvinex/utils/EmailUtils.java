/*
 * Sends one plain-text message per call, rereading the mail settings from the classpath each time
 * and passing any failure on to the caller.
 */
package com.pelvinex.utils;

import java.io.InputStream;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Envío de correo por SMTP; el servidor se lee de mail.properties.
 */
public class EmailUtils {

	public static void sendMail(String from, String to, String subject, String body) throws Exception {
		Properties properties = new Properties();
		// getResourceAsStream returns null when mail.properties is absent, and load then throws
		// NullPointerException.
		try (InputStream in = EmailUtils.class.getResourceAsStream("/mail.properties")) {
			properties.load(in);
		}

		MimeMessage message = new MimeMessage(Session.getInstance(properties));
		message.setFrom(new InternetAddress(from));
		// InternetAddress.parse accepts a comma-separated list, so one call can reach several
		// recipients.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
		message.setSubject(subject, "UTF-8");
		message.setText(body, "UTF-8");
		Transport.send(message);
	}

}
