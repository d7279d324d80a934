/*
 * Stand-in for the host's com.televigation.db.address.Address, the anchor of
 * a search in the Telenav navigation server. The host can't be had here.
 */
package com.televigation.db.address;

public class Address {
	private double lat;
	private double lon;
	private String province;
	private String city;
	private String postalCode;
	private String street;
	private String county;

	/** @return the latitude, in degrees */
	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	/** @return the longitude, in degrees */
	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}
}
