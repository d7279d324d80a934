package com.pelririx.apirequest.data;

import java.io.Serializable;

/**
 * Stores the data of an address object
 *
 */
public class AddressData implements Serializable {
	public String brandname;
	public String country;
	public String city;
	public String county;
	public String state;
	public String areacode;
	public String street;
	/**
	 * Holds the second street element of a navpos; the first one goes to street.
	 */
	public String xStreet;
	public String number;
	public String categoryName;
	public String categoryId;
	public String phoneNo;
	/**
	 * Filled from the latitude and longitude attributes of the navid element; stays 0.0 when no
	 * navid arrives.
	 */
	public double latitude;
	public double longitude;

	// The matched city has streets (true) or not (false)
	public boolean hasStreets;
	
	// The matched street has street numbers (true) or not (false)
	public boolean numbers;
}
