/*
 * Plain holder of one picture's columns, filled field by field through the setters and read back
 * through the getters. It has no logic and no equals, so two instances for the same row are
 * compared by their fields.
 */
package com.dorririx.memorablepictures.entity;

import java.io.Serializable;

/**
 * A picture row of the picture table; Serializable so that it can be handed to
 * ImageDetailFragment in its arguments.
 */
public class Image implements Serializable {

	/**
	 * Fixed serial version, so a row serialized into fragment state still reads back after
	 * compatible fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Row id of the picture, and the key passed when its favorite or local flag is updated.
	 */
	private long id;
	private String title;
	private String imageUrl;
	private String description;
	private String source;
	private String who;
	private String where;
	private String when;
	private int type;
	private boolean favorite;
	/**
	 * True when the image file is on the device; AlbumActivity then loads it instead of showing
	 * the placeholder.
	 */
	private boolean local;
	private String thumbUrl;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getWho() {
		return who;
	}

	public void setWho(String who) {
		this.who = who;
	}

	public String getWhere() {
		return where;
	}

	public void setWhere(String where) {
		this.where = where;
	}

	public String getWhen() {
		return when;
	}

	public void setWhen(String when) {
		this.when = when;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
}
