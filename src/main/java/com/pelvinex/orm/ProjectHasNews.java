/*
 * Links a project to a news item, along with the time the news was attached. The composite key
 * holds both ids, and the project and news associations read those same columns without writing
 * them, so a link is created by filling ProjectHasNewsId and the two objects serve only for
 * navigation.
 */
package com.pelvinex.orm;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "project_has_news", catalog = "jbossews")
public class ProjectHasNews implements Serializable {

	private ProjectHasNewsId id;
	private Project project;
	private News news;
	private Date dateNews;

	public ProjectHasNews() {
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "projectId", column = @Column(name = "project_ID", nullable = false, length = 8)),
			@AttributeOverride(name = "newsId", column = @Column(name = "news_ID", nullable = false)) })
	public ProjectHasNewsId getId() {
		return this.id;
	}

	public void setId(ProjectHasNewsId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "project_ID", nullable = false, insertable = false, updatable = false)
	public Project getProject() {
		return this.project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	/**
	 * As with project, setting a different News here leaves news_ID unchanged.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "news_ID", nullable = false, insertable = false, updatable = false)
	public News getNews() {
		return this.news;
	}

	public void setNews(News news) {
		this.news = news;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day, and the column refuses NULL, so dateNews
	 * must be set before saving.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "date_news", nullable = false, length = 23)
	public Date getDateNews() {
		return this.dateNews;
	}

	public void setDateNews(Date dateNews) {
		this.dateNews = dateNews;
	}

}
