/*
 * Runs the visit screens end to end against the freshly loaded database and a local mail server. A
 * visit is created, refused when repeated on the same date, viewed, saved with uploaded images,
 * sent by mail and deleted. Each step builds a new action with the logged-in session map. Results
 * are checked through return codes and messages, through SQL run by queryValue, through image
 * files under OPENSHIFT_DATA_DIR and through the received mails. The edition helper posts the same
 * form data every time, so every save or send writes the same report, checks and statuses.
 */
package com.pelvinex.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.pelvinex.DatabaseTest;
import com.pelvinex.orm.ControlVisit;
import com.pelvinex.orm.ControlVisitId;
import com.pelvinex.orm.Project;
import com.pelvinex.orm.SiteManager;
import com.pelvinex.orm.Status;
import com.pelvinex.orm.VisitEpcs;
import com.pelvinex.orm.VisitEpis;
import com.pelvinex.orm.VisitSignage;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;

public class ControlVisitJobsTest extends DatabaseTest {

	/**
	 * GreenMailRule starts an SMTP server on the test port for each test, and the mails the
	 * actions send collect in greenMail.getReceivedMessages().
	 */
	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

	@Test
	public void newVisitOpensItsEditionAndASecondOnTheSameDateIsRefused() throws Exception {
		String code = newProject("Autovía");
		NewControlVisitAction page = new NewControlVisitAction();
		page.setSession(session);
		page.setCode(code);
		assertEquals("none", page.display());
		assertEquals("Autovía", page.getProject().getTitle());

		NewControlVisitAction create = newVisit(code, "2026-12-01");
		assertEquals("success", create.execute());
		// The action passes the date on as epoch milliseconds of local midnight, the same value
		// that day("2026-12-01").getTime() gives.
		assertEquals(String.valueOf(day("2026-12-01").getTime()), create.getDate());
		assertEquals(1L, queryValue("select count(*) from visit_signage where status_ID = 1"));

		NewControlVisitAction again = newVisit(code, "2026-12-01");
		// Same project and same date means the same visit key, so the second create gets "error"
		// with the message and the visit count stays at one.
		assertEquals("error", again.execute());
		assertTrue(again.getActionErrors().contains(
				"Ya existe una visita en esta fecha. Modifique la visita o cree una visita en una fecha diferente."));
		assertEquals(1L, queryValue("select count(*) from control_visit"));
	}

	@Test
	public void visitIsViewedEditedWithImagesSentAndDeleted() throws Exception {
		String code = projectWithSiteManager();
		assertEquals("success", newVisit(code, "2026-12-01").execute());
		String date = String.valueOf(day("2026-12-01").getTime());

		ControlVisitAction view = new ControlVisitAction();
		view.setSession(session);
		view.setProjectId(code);
		view.setDate(date);
		assertEquals("success", view.display());
		// A new visit's parts start in status 1, which is named "Pendiente".
		assertEquals("Pendiente", view.getControlVisit().getVisitEpis().getStatus().getName());
		assertEquals("success", view.execute());

		ControlVisitEditionAction page = edition(code, "2026-12-01");
		assertEquals("none", page.display());
		assertEquals(code, page.getControlVisit().getProject().getId());

		// Save: checks, statuses, an image (with its thumbnail) and a file that is not an image (ignored)
		ControlVisitEditionAction save = edition(code, "2026-12-01");
		// Only the JPEG and the two PNGs are stored as images; the text file posted as
		// reportImage1 leaves control_visit.image1 null.
		save.setEpiImage1(upload(jpeg()));
		save.setEpiImage1FileName("casco.jpg");
		save.setEpiImage1ContentType("image/jpeg");
		save.setReportImage1(upload("no es una imagen".getBytes(StandardCharsets.UTF_8)));
		save.setReportImage1FileName("notas.txt");
		save.setReportImage1ContentType("text/plain");
		// PNGs whose decoded type has alpha (6) or is custom (0) get an RGB "th" thumbnail too
		ColorModel grayAlpha = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY), true, false,
				Transparency.TRANSLUCENT, DataBuffer.TYPE_BYTE);
		save.setEpcImage1(upload(png(new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB))));
		save.setEpcImage1FileName("valla.png");
		save.setEpcImage1ContentType("image/png");
		// Builds a BufferedImage from a custom gray-plus-alpha color model, so its type is custom
		// rather than one of the predefined types.
		save.setSignageImage1(upload(png(new BufferedImage(grayAlpha, grayAlpha.createCompatibleWritableRaster(400, 300), false, null))));
		save.setSignageImage1FileName("senal.png");
		save.setSignageImage1ContentType("image/png");
		assertEquals("none", save.saveControlVisitEdition());
		assertTrue(save.getActionMessages().contains("Los datos han sido actualizados"));
		assertEquals("Informe de la visita", queryValue("select report from control_visit"));
		assertEquals(true, queryValue("select helmet from visit_epis"));
		// These values come from the edition helper's form: EPI status 2 with helmet checked, EPC
		// status 3, and signage road_way 2.
		assertEquals(2, queryValue("select status_ID from visit_epis"));
		assertEquals(3, queryValue("select status_ID from visit_epcs"));
		assertEquals(2, queryValue("select road_way from visit_signage"));
		assertNull(queryValue("select image1 from control_visit"));
		// visit_epis.image1 holds the id of the files row that ImageAction later serves.
		int imageId = (Integer) queryValue("select image1 from visit_epis");
		// Files go to PSSfiles/<code>/<yyyyMMdd>, and a thumbnail is named "th" + code + yyyyMMdd
		// + field name + the upload's extension, so epiImage1.jpg for 2026-12-01 becomes
		// th<code>20261201epiImage1.jpg.
		File folder = new File(System.getenv("OPENSHIFT_DATA_DIR"), "PSSfiles/" + code + "/20261201");
		assertTrue(new File(folder, "th" + code + "20261201epiImage1.jpg").isFile());
		// Each 400-pixel-wide upload yields a thumbnail 200 pixels wide.
		assertEquals(200, ImageIO.read(new File(folder, "th" + code + "20261201epcImage1.png")).getWidth());
		assertEquals(200, ImageIO.read(new File(folder, "th" + code + "20261201signageImage1.png")).getWidth());

		ImageAction image = new ImageAction();
		image.setSession(session);
		image.setFileId(imageId);
		assertEquals("success", image.displaySmallImage());
		// The small image is the 200-pixel thumbnail, and the original image returns exactly the
		// uploaded bytes.
		assertEquals(200, ImageIO.read(image.getFileInputStream()).getWidth());
		assertEquals("success", image.displayOriginalImage());
		// jpeg() is called again and compared byte for byte, so this relies on the encoder giving
		// the same bytes for the same all-black image.
		assertArrayEquals(jpeg(), image.getFileInputStream().readAllBytes());

		// Send: marked sent, news 3, mails to the technician, the coordinator and the site manager
		ControlVisitEditionAction send = edition(code, "2026-12-01");
		assertEquals("success", send.sendMailControlVisitEdition());
		assertEquals(true, queryValue("select sent from control_visit"));
		assertEquals(1L, queryValue("select count(*) from project_has_news where news_ID = 3"));
		MimeMessage[] mails = greenMail.getReceivedMessages();
		// The order is technician, coordinator, site manager, and only the first recipient of each
		// mail is compared.
		assertEquals(Arrays.asList("tecnico@pss.example", "ana.garcia@pss.example", "jefe.obra@pss.example"),
				Arrays.asList(Arrays.stream(mails).map(m -> address(m)).toArray()));
		assertEquals("Se ha realizado una nueva visita de obra", mails[0].getSubject());

		// A second visit of the same project is sent through the form's button
		assertEquals("success", newVisit(code, "2026-12-02").execute());
		ControlVisitEditionAction second = edition(code, "2026-12-02");
		// Posting the "Enviar" button through execute sends the visit as
		// sendMailControlVisitEdition does, so the news count reaches 2 and the mails reach 6,
		// three for each sent visit.
		second.setButtonName("Enviar");
		assertEquals("success", second.execute());
		assertEquals(2L, queryValue("select count(*) from project_has_news where news_ID = 3"));
		assertEquals(6, greenMail.getReceivedMessages().length);

		// Delete: the visit, its parts and its image rows go
		ControlVisitEditionAction delete = edition(code, "2026-12-01");
		delete.setButtonName("Borrar");
		// "Borrar" returns "list". Only the first visit goes, so one visit and one EPI row remain
		// from the second visit, and the image's files row is gone.
		assertEquals("list", delete.execute());
		assertEquals(1L, queryValue("select count(*) from control_visit"));
		assertEquals(1L, queryValue("select count(*) from visit_epis"));
		assertNull(queryValue("select ID from files where ID = " + imageId));
	}

	/**
	 * Wraps the checked exception of getAllRecipients so that this can be called inside the stream
	 * lambda.
	 */
	private static String address(Message mail) {
		try {
			return mail.getAllRecipients()[0].toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Saves the new project with only a site manager email, so that sending a visit has a third
	 * recipient; the empty start date is accepted.
	 */
	private String projectWithSiteManager() throws Exception {
		String code = newProject("Autovía");
		Project data = new Project(code);
		data.setSiteManager(new SiteManager());
		data.getSiteManager().setEmail("jefe.obra@pss.example");
		ProjectEditionAction save = new ProjectEditionAction();
		save.setSession(session);
		save.setProject(data);
		save.setDateStartInput("");
		assertEquals("success", save.execute());
		return code;
	}

	/**
	 * Only sets up the create action; the caller decides when to execute it.
	 */
	private NewControlVisitAction newVisit(String code, String day) {
		NewControlVisitAction create = new NewControlVisitAction();
		create.setSession(session);
		create.setCode(code);
		create.setDateNewControlVisit(day);
		return create;
	}

	/** The edition action with what its form posts. */
	private ControlVisitEditionAction edition(String code, String day) throws Exception {
		// Builds the posted form. The parts carry no visit reference, and every call posts the
		// same report, checks and statuses.
		ControlVisit form = new ControlVisit(new ControlVisitId(code, day(day)));
		form.setProject(new Project(code));
		form.setReport("Informe de la visita");
		form.setSent(false);
		form.setVisitEpis(new VisitEpis(null, new Status(2)));
		form.getVisitEpis().setHelmet(true);
		form.setVisitEpcs(new VisitEpcs(null, new Status(3), "Falta barandilla"));
		form.setVisitSignage(new VisitSignage(null, new Status(2), ""));
		form.getVisitSignage().setRoadWay(2);
		ControlVisitEditionAction action = new ControlVisitEditionAction();
		action.setSession(session);
		action.setControlVisit(form);
		action.setProjectId(code);
		action.setDate(String.valueOf(day(day).getTime()));
		return action;
	}

	private static Date day(String day) throws Exception {
		// Parses in the JVM's default time zone, giving local midnight of that day.
		return new SimpleDateFormat("yyyy-MM-dd").parse(day);
	}

	private static byte[] jpeg() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A new BufferedImage is zero-filled, so this encodes a black 400x300 JPEG.
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_3BYTE_BGR), "jpg", out);
		return out.toByteArray();
	}

	private static byte[] png(BufferedImage image) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

}
