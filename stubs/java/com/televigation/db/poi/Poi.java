/*
 * Stand-in for the host's com.televigation.db.poi.Poi, a result row of a POI
 * search in the Telenav navigation server. The host can't be had here.
 */
package com.televigation.db.poi;

import com.televigation.db.address.Address;

public class Poi extends Address {
	private String country;
	private String brandName;
	private String phone;
	private double distance;
	private long categoryId;

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/** @return the distance from the anchor, in km */
	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}
}
