package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * A facility of an airport, shown as a web page.
 */
public class AirportFacilityListObject implements Serializable {

	private String title;
	private String url;

	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
