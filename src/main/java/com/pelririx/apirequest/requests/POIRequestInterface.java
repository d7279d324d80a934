/*
 * Declares the query-parameter names that PelririxAPIPoiRequest.getRequestURI writes into POI
 * search URLs, plus the one lookup method that turns a PelririxRequestParams into a list of
 * PelririxPOIData or fails with PoiException.
 */
package com.pelririx.apirequest.requests;

import com.pelririx.apirequest.data.PelririxPOIData;
import com.pelririx.apirequest.data.PelririxRequestParams;
import com.pelririx.apirequest.exception.PoiException;

import java.util.List;

/**
 * Interface for Pelririx API-POI request, fetching the POI from the servers.
 */

public interface POIRequestInterface 
{			
	public final static String SEARCH_TERM		= "term";		  

	public final static String COUNTRY		    = "country";

	public final static String STATE            = "state"; 

	public final static String CITY       	    = "city";		   

	public final static String STREET        	= "street";		   

	public final static String STREET_NUMBER 	= "number"; 

	public final static String DISTRICT         = "district"; 

	public final static String RADIUS			= "radius_mt";

	/**
	 * getRequestURI sends this name only when the category value is non-empty and not "-1", so
	 * "-1" means no category filter.
	 */
	public final static String CATEGORY_ID		= "category_id";

	public final static String SUBCATEGORY_ID	= "subcategory_id";

	public final static String SORT_BY			= "sort_by";

	public final static String ORDER			= "order";

	public final static String RATING			= "rating";

	public final static String PAGE			    = "page";

	public final static String LIMIT			= "limit";

	public final static String USER_ID			= "used_id";

	public final static String TYPE			    = "type";

	public final static String LATITUDE			= "lat";

	public final static String LONGITUDE		= "lng";

	public final static String ZIPCODE			= "zipcode";
	
	/**
	 * The four box-corner names are appended only for a BOX_REQUEST; the names after the location
	 * fields are shared by every request type.
	 */
	public final static String SOUTHEAST_LAT = "se_lat";
	
    public final static String SOUTHEAST_LNG = "se_lng";
    
    public final static String NORTHWEST_LAT = "nw_lat";
    
    public final static String NORTHWEST_LNG = "nw_lng";
	
    /**
     * PelririxAPIPoiRequest builds the URL from these params, runs the GET and parses the body,
     * reporting each failure as a PoiException code.
     */
    public List<PelririxPOIData> getPOIForALL (PelririxRequestParams requestParams) throws PoiException;
}
