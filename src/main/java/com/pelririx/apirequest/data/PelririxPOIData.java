package com.pelririx.apirequest.data;

import java.io.Serializable;

/**
 * Stores the data of a POI object from the Pelririx API
 *
 */
public class PelririxPOIData implements Serializable {
	public String name;
	public String POI_id;
	public String subCatID;
	public String subCatName;
	public String catID;
	public String catName;
	public String streetNumber;
	public String street;
	public String city;
	public String country;
	public double latitude;
	public double longitude;
	public String district;
	public String state;
	public String phonenumber;
	public String areacode;
	public String phoneAreaCode;
	public String phoneCountryCode;
	public String main_url;
	public String icon_url;
	public String other_url;
	public String avgRating;
	public String reviewCount;
	public String totalThumbs;
	public String totalThumbsUP;

	/**
	 * Two records of one place are the same POI
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof PelririxPOIData)) {
			return false;
		}
		String otherId = ((PelririxPOIData) obj).POI_id;
		return POI_id == null ? otherId == null : POI_id.equals(otherId);
	}

	@Override
	public int hashCode() {
		return POI_id == null ? 0 : POI_id.hashCode();
	}
}
