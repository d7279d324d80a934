/*
 * Element and attribute names that AddressParser compares, case-sensitively with equals, against
 * qName and attribute lookups.
 */
package com.pelririx.apirequest.parser;

public class AddressParserConstants {
	public static final String TAG_NAVPOS = "navpos";
	public static final String TAG_MESSAGE = "message";
	public static final String TAG_STATUS = "status";
	public static final String TAG_CITY = "city";
	public static final String TAG_STREET = "street";
	public static final String TAG_NAVID = "navid";
	public static final String TAG_TYPE = "type";
	public static final String TAG_CODE = "code";
	public static final String TAG_AREACODE = "areacode";
	public static final String TAG_STATE = "state";
	public static final String TAG_COUNTRY = "country";
	public static final String TAG_COUNTY = "county";
	public static final String TAG_NUM = "num";
	public static final String TAG_NAME = "name";
	
	/**
	 * Same text as TAG_CODE but read as an attribute: on message and status it gives the status
	 * code, on type the category id.
	 */
	public static final String ATTR_CODE = "code";
	public static final String ATTR_STREETS = "streets";
	public static final String ATTR_HAS_STREET = "hasstreet";
	public static final String ATTR_NUMBERS = "numbers";
	public static final String ATTR_LAT = "latitude";
	public static final String ATTR_LNG = "longitude";
}
