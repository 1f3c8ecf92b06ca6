/*
 * Manages Project records. It lists and loads projects, and it creates a new one with a generated
 * "OB" code, its technician, contractor and coordinator, a first news link and a Documents record.
 * It also saves edits, closes projects and appends control-visit and closed-project news links.
 * Each write opens a session from this class's factory into the session field and closes it in
 * finally. Errors are logged and become null or the unchanged input. Lookups of technicians,
 * contractors, coordinators and news go through the other DAO classes, each in its own session.
 */
package com.pelvinex.dao;

import com.pelvinex.orm.Contractor;
import com.pelvinex.orm.Coordinator;
import com.pelvinex.orm.Documents;
import com.pelvinex.orm.News;
import com.pelvinex.orm.Project;
import com.pelvinex.orm.ProjectHasNews;
import com.pelvinex.orm.ProjectHasNewsId;
import com.pelvinex.orm.SiteManager;
import com.pelvinex.orm.Technician;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class ProjectDao {
	
	private static final Logger log = Logger.getLogger(ProjectDao.class
			.getName());
	/**
	 * Factory for ProjectDao only, built once by createSessionFactory and shared by all its
	 * instances.
	 */
	private static SessionFactory factory;
	/**
	 * Assigned by most methods. listProjects and getProject declare a local session instead.
	 */
	Session session;

	/*
	 * Method for return list of projects
	 */
	public List<Project> listProjects() {
		List<Project> listProjects = null;

		try {
			SessionFactory sessionFactory = createSessionFactory();
			Session session = sessionFactory.openSession();
			
			Criteria criteria = session.createCriteria(Project.class);
			// Newest projects come first, by their created timestamp.
			criteria.addOrder( Order.desc("created") );
			listProjects = criteria.list();				
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return listProjects;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return listProjects;
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}

		return listProjects;
	}
	
	public Project getProject (String code) {

		Project project = null;

		try {
			SessionFactory sessionFactory = createSessionFactory();
			Session session = sessionFactory.openSession();
			
			Criteria criteria = session.createCriteria(Project.class);
			// Project ids are the string codes made by getNewProjectCode. If no project matches,
			// get(0) throws and the caught exception yields null.
			criteria.add(Restrictions.eq("id", code));
			project = (Project) criteria.list().get(0);			
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return project;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return project;
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}
	
		return project;
		
	}

	public String createNewProject(String title, int technicianId, int coordinatorId, int contractorId) {
	
		String projectCode = getNewProjectCode();
		
		try {
			Date d = new Date();
			SessionFactory sessionFactory = createSessionFactory();
			session = sessionFactory.openSession();
			session.beginTransaction();
						
			Project project = new Project();
			project.setId(projectCode);
			project.setTitle(title);
			project.setCreated(d);
			
			TechnicianDao technicianDao = new TechnicianDao();
			ContractorDao contractorDao = new ContractorDao();
			CoordinatorDao coordinatorDao = new CoordinatorDao();
			
			// Each lookup runs in its own DAO and session. TechnicianDao returns null for an
			// unknown id, and the null is set on the project as it is.
			Technician technician = technicianDao.getTechnician(technicianId);
			Contractor contractor = contractorDao.getContractor(contractorId);
			Coordinator coordinator = coordinatorDao.getCoordinator(coordinatorId);
			
			project.setTechnician(technician);
			project.setContractor(contractor);
			project.setCoordinator(coordinator);
			
			// Add news of compulsory type
			NewsDao newsDao = new NewsDao();
			// If news 1 is missing, getNews returns null. getId below then throws, which rolls
			// back and makes this method return null.
			News newsNewProject = newsDao.getNews(1); // News of new project
			
			ProjectHasNews projectHasNews = new ProjectHasNews();
			// The composite key pairs the new project code with the news id, so the link can only
			// be built once projectCode is known.
			ProjectHasNewsId projectHasNewsId = new ProjectHasNewsId(project.getId(), newsNewProject.getId());
			projectHasNews.setId(projectHasNewsId);
			projectHasNews.setNews(newsNewProject);
			projectHasNews.setDateNews(new Date());
			
			Set<ProjectHasNews> listProjectHasNews =  new HashSet<ProjectHasNews>();
			listProjectHasNews.add(projectHasNews);
			
			project.setProjectHasNewses(listProjectHasNews);
			
			// The project is saved before its news link and documents record, so their inserts,
			// which refer to it, follow its own.
			session.save(project);		
			session.save(projectHasNews);
						
			// Creating documents record of the project
			Documents documents = new Documents(project);
			
			session.save(documents);
			// One commit covers the project, its first news link and its documents record. A
			// failure before it rolls back all three.
			session.getTransaction().commit();	
			
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return null;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return null;
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}
		
		return projectCode;
	}

	/**
	 * Method for update a project object of DB
	 * @param project
	 * @return
	 */
	public Project saveProject(Project project) {
	
		// The method ends by re-reading the project from the database whether or not this save
		// succeeded. A failed save therefore hands back the stored state.
		try {

			SessionFactory sessionFactory = createSessionFactory();
			session = sessionFactory.openSession();
			session.beginTransaction();
			
			// Save site manager if id == 0
			if (project.getSiteManager().getId() == 0) {
				SiteManagerDao siteManagerDao = new SiteManagerDao();
				// addSiteManager returns 0 if its insert fails, and in that case the id stays 0.
				int idSiteManager = siteManagerDao.addSiteManager(project.getSiteManager());
				project.getSiteManager().setId(idSiteManager);
			}
			
			// merge returns the managed copy. Setting it back on the project makes the project's
			// merge below refer to that instance.
			SiteManager updatedSiteManager = (SiteManager) session.merge(project.getSiteManager());
			project.setSiteManager(updatedSiteManager);
			
			session.merge(project.getDocuments());
			
			session.merge(project);
			
			session.getTransaction().commit();
						
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			session.getTransaction().rollback();
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			session.getTransaction().rollback();			
		} finally {
			if (session != null && session.isOpen()) {
				session.close();
			}
		}		
		return this.getProject(project.getId());
	}
	
	/**
	 * Loads the project and sets the close comments and date. It then merges and commits, appends
	 * the closed-project news and returns a fresh read. For an unknown code getProject returns
	 * null, setCloseComments throws, and nothing is written.
	 */
	public Project closeProject(String code, Date date, String closeComments) {

		try {
			Project project = this.getProject(code);
			
			SessionFactory sessionFactory = createSessionFactory();
			session = sessionFactory.openSession();		
			session.beginTransaction();
			project.setCloseComments(closeComments);
			project.setDataClose(date);
			session.merge(project);
			session.getTransaction().commit();
						
			// Runs only after the close has committed. A failure inside addNewsClosedProject is
			// logged there and does not undo the close.
			new ProjectDao().addNewsClosedProject(project); // its own session: this.session is the closing one
			
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}
		// Re-read so that the result carries the merged close date and comments.
		return this.getProject(code);
	}
	
	public Project addNewsControlVisit (Project project) {
		
		// Add news: Control visit review has been ended
		NewsDao newsDao = new NewsDao();
		// This lookup and the key construction run outside the try. If news 3 is missing, getId
		// throws a NullPointerException out of this method.
		News newsControlVisit = newsDao.getNews(3);
						
		ProjectHasNews projectHasNews = new ProjectHasNews();
		ProjectHasNewsId projectHasNewsId = new ProjectHasNewsId(project.getId(), newsControlVisit.getId());
		projectHasNews.setId(projectHasNewsId);
		projectHasNews.setNews(newsControlVisit);
		projectHasNews.setDateNews(new Date());
		
		// The link is added to the in-memory set before the save. If the save fails, the returned
		// project still holds the link although no row was stored.
		project.getProjectHasNewses().add(projectHasNews);
		
		try {
			SessionFactory sessionFactory = createSessionFactory();
			session = sessionFactory.openSession();
			session.beginTransaction();			
			// Only the link row is inserted; the project itself is not merged here.
			session.save(projectHasNews);
			session.getTransaction().commit();			
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return project;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return project;
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}
		return project;
	}

	public Project addNewsClosedProject (Project project) {
		
		// Add news: project has been closed
		NewsDao newsDao = new NewsDao();
		// Same steps as addNewsControlVisit, but with news 4. closeProject calls this on a fresh
		// ProjectDao.
		News newsClosedProject = newsDao.getNews(4);
						
		ProjectHasNews projectHasNews = new ProjectHasNews();
		ProjectHasNewsId projectHasNewsId = new ProjectHasNewsId(project.getId(), newsClosedProject.getId());
		projectHasNews.setId(projectHasNewsId);
		projectHasNews.setNews(newsClosedProject);
		projectHasNews.setDateNews(new Date());
		
		project.getProjectHasNewses().add(projectHasNews);
		
		try {
			SessionFactory sessionFactory = createSessionFactory();
			session = sessionFactory.openSession();
			session.beginTransaction();			
			session.save(projectHasNews);
			session.getTransaction().commit();			
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return project;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return project;
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}
		return project;
	}

	
	/**
	 * Generation code for new project
	 * @return
	 */
	private String getNewProjectCode() {
		
		// Stays 1 when no project yet has this year's prefix. Example: if the newest id with
		// prefix "OByy-" is "OByy-007", the code yields "OByy-008".
		int numProject = 1;
		String newCodeProject = null;
		
		String newCodeProjectPrefix = new StringBuilder("OB")
				.append(this.getYearFormatedTwoDigits()).append("-").toString();

		try {
			SessionFactory sessionFactory = createSessionFactory();
			session = sessionFactory.openSession();
			
			Criteria criteria = session.createCriteria(Project.class);			
			// The "%" makes the LIKE match every id that begins with the prefix.
			criteria.add(Restrictions.like("id", new StringBuilder(newCodeProjectPrefix).append("%").toString()));
			// The numbers are zero-padded to three digits, so descending string order puts the
			// highest number first.
			criteria.addOrder(Order.desc("id"));
			
			// An empty result keeps numProject at 1.
			if (criteria.list().size() != 0) {
				Project lastProject = (Project) criteria.list().get(0);
				// Characters 5 to 7 are the number that follows the five-character prefix: "OB",
				// two year digits and "-".
				numProject = Integer.parseInt(lastProject.getId().substring(5,8)) + 1;
			}
			
			// Pad the project number to three digits
			newCodeProject = new StringBuilder(newCodeProjectPrefix).append(String.format("%03d", numProject)).toString();
			
		} catch (HibernateException e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			// On failure the code is null.
			return newCodeProject;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (this.session != null && this.session.isOpen() && this.session.getTransaction().isActive()) {
				this.session.getTransaction().rollback();
			}
			return newCodeProject;
		} finally {
			if (this.session != null && this.session.isOpen()) {
				this.session.close();
			}
		}	

		return newCodeProject;
	}
	
	/**
	 * Year with format twoDigits
	 * @return
	 */
	private String getYearFormatedTwoDigits() {

		// "yy" gives the last two digits of the current year in the default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yy");
		return sdf.format(Calendar.getInstance().getTime());
	}
		
	/**
	 * synchronized so that first callers running at the same time build only one factory for this
	 * class.
	 */
	public static synchronized SessionFactory createSessionFactory() {

		// One factory for all calls, built on the first: Hibernate keeps each factory it builds until it is closed
		if (factory == null) {
			factory = new AnnotationConfiguration()
					.configure().buildSessionFactory();
		}

		return factory;
	}

}
