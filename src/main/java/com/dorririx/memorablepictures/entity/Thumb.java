package com.dorririx.memorablepictures.entity;

/**
 * Thumbnail of a picture: its id and the thumbnail URL.
 */
public class Thumb {

	/**
	 * fetchThumbUrls gives one per picture of a type, in the same order.
	 */
	private long id;
	private String url;

	public void setId(long id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
