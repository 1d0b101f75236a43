/*
 * Serializable holder for one article record: text fields, media URLs, an image array, a two-level
 * table array, issue and page details, and a string extras map. Every field is set and read
 * through plain accessors that do no validation or copying.
 */
package com.ixneren.android.iweekly.model;

import java.io.Serializable;
import java.util.HashMap;

public class ArticleData implements Serializable,Cloneable{
	
	/**
	 * Fixes the serialized class version; changing it makes earlier serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	static final long serialVersionUID = -2591285415254991119L;
	private String title;
	private String videoId;
	private String content;
	private String link;
	private String videoUrl;
	private String tag;
	private String thumb;
	/**
	 * The getter and setter share this array reference, so a caller that edits the returned array
	 * changes this object.
	 */
	private String images[];
	/**
	 * The outer array holds rows of strings; no shape is enforced, so rows may differ in length or
	 * be null.
	 */
	private String [][] tables;
	private String date;
	private String dataId;
	private String picUrl;
	private String author;
	private String subtitle;
	private String columnName;
	/**
	 * Defaults to false until setVisible is called.
	 */
	private boolean visible;
	private String issue;
	/**
	 * Defaults to 0 when never set.
	 */
	private int order;
	private String pageName;
	private String pdfUrl;
	/**
	 * Null until setExtras is called; a HashMap of String keys and values keeps the object
	 * serializable.
	 */
	private HashMap<String, String> extras;
	/**
	 * Defaults to false until setFree is called.
	 */
	private boolean free;

	public String getSubtitle() {
		return subtitle;
	}

	
	public String getColumnName() {
		return columnName;
	}

	
	public int getOrder() {
		return order;
	}


	public String getPageName() {
		return pageName;
	}


	public String getPdfUrl() {
		return pdfUrl;
	}


	public boolean isVisible() {
		return visible;
	}


	public boolean isFree() {
		return free;
	}


	public String getPicUrl() {
		return picUrl;
	}


	public String getAuthor() {
		return author;
	}
	

	public String getDataId() {
		return dataId;
	}


	public String getDate() {
		return date;
	}


	

	public String getIssue() {
		return issue;
	}


	

	public HashMap<String, String> getExtras() {
		return extras;
	}


	public String getTag() {
		return tag;
	}


	public String[] getImages() {
		return images;
	}


	public String[][] getTables() {
		return tables;
	}


	public String getTitle() {
		return title;
	}

	public String getVideoId() {
		return videoId;
	}


	public String getContent() {
		return content;
	}


	public String getLink() {
		return link;
	}


	public String getVideoUrl() {
		return videoUrl;
	}


	public String getThumb() {
		return thumb;
	}
	
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setAuthor(String author) {
		this.author = author;
	}


	public void setDataId(String dataId) {
		this.dataId = dataId;
	}


	public void setDate(String date) {
		this.date = date;
	}


	
	public void setIssue(String issue) {
		this.issue = issue;
	}


	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setTitle(String title) {
		this.title = title;
	}


	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}


	public void setContent(String content) {
		this.content = content;
	}


	public void setLink(String link) {
		this.link = link;
	}


	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}


	public void setThumb(String thumb) {
		this.thumb = thumb;
	}


	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}


	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}


	public void setPageName(String pageName) {
		this.pageName = pageName;
	}


	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}


	public void setOrder(int order) {
		this.order = order;
	}


	public void setFree(boolean free) {
		this.free = free;
	}


	public void setImages(String[] images) {
		this.images = images;
	}


	public void setTables(String[][] tables) {
		this.tables = tables;
	}


	public void setExtras(HashMap<String, String> extras) {
		this.extras = extras;
	}


	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	 
}
