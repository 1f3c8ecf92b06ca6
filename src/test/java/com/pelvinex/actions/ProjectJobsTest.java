/*
 * Covers project work through the Struts actions and DAOs on the freshly loaded database. The
 * tests check code numbering for new projects with their news and documents rows, a failed
 * creation leaving no project, news feed order, saving a project with its site manager and
 * uploaded documents and downloading them back, and closing a project with date validation. They
 * also check DAO and file-helper calls that no screen drives. Projects are created with newProject
 * from DatabaseTest, and saveAction and closure build the posted forms.
 */
package com.pelvinex.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvinex.DatabaseTest;
import com.pelvinex.dao.NewsDao;
import com.pelvinex.dao.ProjectDao;
import com.pelvinex.dao.SiteManagerDao;
import com.pelvinex.dao.TechnicianDao;
import com.pelvinex.orm.Project;
import com.pelvinex.orm.SiteManager;
import com.pelvinex.utils.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ProjectJobsTest extends DatabaseTest {

	@Test
	public void newProjectsGetCodesInSequenceWithTheirNewsAndDocuments() throws Exception {
		DoNewProjectAction form = new DoNewProjectAction();
		form.setSession(session);
		assertEquals("none", form.display());
		// From the seeded data: the first coordinator listed is "Ana García" and the second
		// contractor's company is "Obras y Viales S.A.".
		assertEquals("Ana García", form.getListCoordinators().get(0).getName());
		assertEquals("Obras y Viales S.A.", form.getListContractors().get(1).getCompany().getName());

		// A code is "OB", the two-digit current year, "-" and a three-digit sequence starting at
		// 001 on the fresh schema, so a run in 2026 expects OB26-001 and then OB26-002.
		String prefix = "OB" + new SimpleDateFormat("yy").format(new Date()) + "-";
		assertEquals(prefix + "001", newProject("Reforma de la N-340"));
		assertEquals(prefix + "002", newProject("Puente del río"));
		assertEquals("Puente del río", queryValue("select title from project where ID = '" + prefix + "002'"));
		// The new project's technician is 1, the same id as the user in the session map.
		assertEquals(1, queryValue("select technician_ID from project where ID = '" + prefix + "002'"));
		// Each new project adds one news 1 row and one documents row, so two projects give two of
		// each.
		assertEquals(2L, queryValue("select count(*) from project_has_news where news_ID = 1"));
		assertEquals(2L, queryValue("select count(*) from documents"));
	}

	@Test
	public void aNewProjectWhoseSaveFailsIsRefusedAndALookupOfNothingGivesNull() throws Exception {
		// Connects as pss and deletes news 1, which creating a project links to, so the creation
		// below fails.
		try (Connection connection = DriverManager.getConnection("jdbc:mariadb://localhost:3306/jbossews", "pss", "pss")) {
			connection.createStatement().execute("delete from news where ID = 1");
		}
		DoNewProjectAction form = new DoNewProjectAction();
		form.setSession(session);
		form.setTitle("Sin noticia");
		form.setCoordinatorId("1");
		form.setContractorId("1");
		// The action answers "error" and no project row remains, so the project is not kept when
		// its news cannot be added.
		assertEquals("error", form.execute());
		assertEquals(0L, queryValue("select count(*) from project"));
		// A technician id that is not in the seed data gives null.
		assertNull(new TechnicianDao().getTechnician(99));
	}

	@Test
	public void newsFeedListsNewestFirst() throws Exception {
		String first = newProject("Primera");
		String second = newProject("Segunda");
		NewsAction news = new NewsAction();
		news.setSession(session);
		assertEquals("success", news.execute());
		assertEquals(2, news.getListNews().size());
		// The newest comes first: the second project's news is at index 0, described as "Nueva
		// obra".
		assertEquals(second, news.getListNews().get(0).getId().getProjectId());
		assertEquals("Nueva obra", news.getListNews().get(0).getId().getDescription());
		assertEquals(first, news.getListNews().get(1).getId().getProjectId());
	}

	@Test
	public void projectIsSavedWithSiteManagerAndDocumentsThatDownloadBack() throws Exception {
		String code = newProject("Variante de la A-7");
		ProjectEditionAction page = new ProjectEditionAction();
		page.setSession(session);
		page.setCode(code);
		assertEquals("none", page.display());
		assertEquals("Variante de la A-7", page.getProject().getTitle());

		ProjectEditionAction save = saveAction(code, "Pedro Ruiz");
		save.setInputDocAvisoPrevio(upload("aviso".getBytes(StandardCharsets.UTF_8)));
		save.setInputDocAvisoPrevioFileName("aviso previo.pdf");
		save.setInputDocAvisoPrevioContentType("application/pdf");
		save.setInputDocOtros2(upload("otros".getBytes(StandardCharsets.UTF_8)));
		save.setInputDocOtros2FileName("otros.txt");
		save.setInputDocOtros2ContentType("text/plain");
		assertEquals("success", save.execute());

		// months comes from the form, and date_start is the parsed "2026-03-01" read back as a
		// timestamp at midnight.
		assertEquals(18, queryValue("select months from project where ID = '" + code + "'"));
		assertEquals("2026-03-01 00:00:00.0", String.valueOf(queryValue("select date_start from project where ID = '" + code + "'")));
		// The site manager row gets company 1 even though the form sets no company.
		assertEquals(1, queryValue("select s.company_ID from project p join site_manager s on s.ID = p.site_manager_ID where p.ID = '" + code + "'"));
		// A stored document is named code + "AvisoPrevio" + the upload's extension, so "aviso
		// previo.pdf" becomes <code>AvisoPrevio.pdf in the project's PSSfiles folder.
		File stored = new File(System.getenv("OPENSHIFT_DATA_DIR"), "PSSfiles/" + code + "/" + code + "AvisoPrevio.pdf");
		assertEquals("aviso", new String(java.nio.file.Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));

		DownloadFileAction download = new DownloadFileAction();
		download.setSession(session);
		// previous_advise holds the id of the files row that the download action looks up.
		download.setFileId((Integer) queryValue("select previous_advise from documents where project_ID = '" + code + "'"));
		assertEquals("success", download.execute());
		// The original name, space included, comes back from the files row.
		assertEquals("aviso previo.pdf", download.getOriginalName());
		assertArrayEquals("aviso".getBytes(StandardCharsets.UTF_8), download.getFileInputStream().readAllBytes());

		// A second save keeps the site manager and replaces the document in its files row
		ProjectEditionAction again = saveAction(code, "Pedro Ruiz Gil");
		again.setInputDocAvisoPrevio(upload("aviso 2".getBytes(StandardCharsets.UTF_8)));
		again.setInputDocAvisoPrevioFileName("aviso2.pdf");
		again.setInputDocAvisoPrevioContentType("application/pdf");
		assertEquals("success", again.execute());
		// There is still one site manager row, now renamed, and still two files rows (AvisoPrevio
		// and Otros2), the first now carrying the name aviso2.pdf.
		assertEquals(1L, queryValue("select count(*) from site_manager"));
		assertEquals("Pedro Ruiz Gil", queryValue("select name from site_manager"));
		assertEquals(2L, queryValue("select count(*) from files"));
		assertEquals("aviso2.pdf", queryValue("select f.original_name from documents d join files f on f.ID = d.previous_advise"));
	}

	/**
	 * Builds a posted project form with fixed budget, months, pk, road and start date; only the
	 * site manager's name varies between calls.
	 */
	private ProjectEditionAction saveAction(String code, String siteManagerName) {
		Project data = new Project(code);
		data.setBudget(125000f);
		data.setMonths(18);
		data.setPk("12+300");
		data.setRoad("A-7");
		data.setSiteManager(new SiteManager());
		data.getSiteManager().setName(siteManagerName);
		data.getSiteManager().setEmail("jefe.obra@pss.example");
		ProjectEditionAction save = new ProjectEditionAction();
		save.setSession(session);
		save.setProject(data);
		save.setDateStartInput("2026-03-01");
		return save;
	}

	@Test
	public void closingAProjectStoresDateCommentsAndNews() throws Exception {
		String code = newProject("Glorieta");
		ProjectClosureAction page = new ProjectClosureAction();
		page.setSession(session);
		page.setCode(code);
		assertEquals("none", page.display());

		// An empty date and a dd/MM/yyyy-style date are both refused with "input" and their
		// message, and neither stores a closing date.
		assertEquals("Debe rellenar el campo 'Fecha de cierre'", refusedClosure(code, "").getActionErrors().iterator().next());
		assertEquals("La fecha de cierre no es válida.", refusedClosure(code, "01/12/2026").getActionErrors().iterator().next());
		assertNull(queryValue("select data_close from project"));
		// Closing a code that does not exist returns null.
		assertNull(new ProjectDao().closeProject("OB00-999", new Date(), ""));

		ProjectClosureAction close = closure(code, "2026-12-01");
		assertEquals("success", close.execute());
		assertEquals("2026-12-01", String.valueOf(queryValue("select data_close from project")));
		assertEquals("Obra terminada sin incidencias", queryValue("select close_comments from project"));
		// Closing adds news 4, which NewsDao below describes as "Obra cerrada".
		assertEquals(1L, queryValue("select count(*) from project_has_news where news_ID = 4"));
	}

	private ProjectClosureAction closure(String code, String date) {
		ProjectClosureAction close = new ProjectClosureAction();
		close.setSession(session);
		close.setProject(new Project(code));
		close.setDateClosure(date);
		close.setComments("Obra terminada sin incidencias");
		return close;
	}

	private ProjectClosureAction refusedClosure(String code, String date) throws Exception {
		ProjectClosureAction close = closure(code, date);
		assertEquals("input", close.execute());
		return close;
	}

	@Test
	public void callsWithNoScreenOfTheirOwn() throws Exception {
		String first = newProject("Primera");
		String second = newProject("Segunda");
		// One SessionFactory for every call: each one built stays in memory until it is closed
		assertSame(ProjectDao.createSessionFactory(), ProjectDao.createSessionFactory());
		List<Project> projects = new ProjectDao().listProjects();
		assertEquals(2, projects.size());
		assertTrue(projects.stream().anyMatch(p -> p.getId().equals(first)));
		assertEquals("Obra cerrada", new NewsDao().getNews(4).getDescription());

		// The result is not checked here; the saved site manager is read back through
		// SiteManagerDao using the id stored on the project row.
		saveAction(second, "Marta").execute();
		int siteManagerId = (Integer) queryValue("select site_manager_ID from project where ID = '" + second + "'");
		assertEquals("Marta", new SiteManagerDao().siteManagerById(siteManagerId).getName());

		File folder = new File(System.getenv("OPENSHIFT_DATA_DIR"), "borrar");
		folder.mkdirs();
		assertTrue(new File(folder, "a.txt").createNewFile());
		// Removes the folder together with the file created in it.
		FileUtils.deleteFolderWithFiles(folder.getPath());
		assertFalse(folder.exists());
	}

}
