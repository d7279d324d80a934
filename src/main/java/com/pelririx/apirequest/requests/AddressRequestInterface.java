package com.pelririx.apirequest.requests;

import com.pelririx.apirequest.data.AddressData;
import com.pelririx.apirequest.exception.AddressException;

import java.util.List;

/**
 * Interface for Fetching the Address from the server.
 */

public interface AddressRequestInterface  
{	
	/**
	 * These are the query parameter names sent to the address server. LOGIN, PASSWORD and MODE
	 * also serve as the property keys from which AddressRequest reads the credentials and the
	 * mode.
	 */
	public final static String LOGIN         		= "user";
	public final static String PASSWORD 		    = "pass";  
	public final static String FUNCTION     		= "function";    
	public final static String GEOLANG          	= "geolang";  
	public final static String SEARCH_TERM      	= "term"; 
	public final static String COUNTRY		     	= "country";    
	public final static String STATE            	= "state";
	public final static String CITY       	     	= "city"; 
	public final static String STREET        	 	= "street"; 
	public final static String STREET_NUMBER     	= "streetnum"; 
	public final static String COUNTY				= "county";
	/**
	 * The server names differ from the constant names: the category goes out as "type" and the zip
	 * code as "code".
	 */
	public final static String CATEGORY_ID   	 	= "type";
	public final static String MAX_LIMIT_SIZE		= "maxlistsize";
	public final static String ZIPCODE    			= "code"; 	 
	public final static String DETAIL              	= "detail"; 
	public final static String NAME                	= "name";    
	public final static String MODE                	= "mode"; 

	/**
	 * Validates the Address on the server 
	 * 
	 * @param geolang				The Language
	 * @param country				The Country
	 * @param state					The State 
	 * @param city					The City
	 * @param zipCode				The Zip Code
	 * @param street				The Street
	 * @param streetValue	    	The Street Number or Street Name, depending on the street mode
	 * @param maxlistSize			The maximum number of Results returned
	 * @param streetMode			The Street Mode
	 * 
	 * 
	 * @exception <code>AddressException</code> 
	 * 
	 * @return The <code>List</code> object containing the Search Results
	 */
	public List<AddressData> validateAddress (String geolang,
											 String country, 
											 String state, String city,
											 String zipCode,  String street, String streetValue, 
											 int maxlistSize, int streetMode) throws AddressException;
}
