/*
 * Holds one point of interest's fields as public strings and coordinates, and treats two records
 * as equal, and hashing alike in sets and maps, whenever their POI_id matches, whatever their
 * other fields hold.
 */
package com.pelririx.apirequest.data;

import java.io.Serializable;
import java.util.Objects;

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
		// Two records whose POI_id are both null also count as equal.
		return obj instanceof PelririxPOIData && Objects.equals(POI_id, ((PelririxPOIData) obj).POI_id);
	}

	@Override
	public int hashCode() {
		// This matches equals, so the same POI_id gives the same hash, and a null POI_id hashes to
		// 0.
		return Objects.hashCode(POI_id);
	}
}
