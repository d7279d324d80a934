/*
 * Turns a PelririxRequestParams into a POI search URL, sends it as an HTTP GET through the
 * HttpClient held by PelririxLoginHandler, and parses the response body with PoiParser into
 * PelririxPOIData. getPOIForALL is the entry point: it checks that the login handler has loaded
 * its property file, calls getRequestURI and then executeHttpMethod, and hands the body to the
 * parser. Host, endpoint paths and encoding are read from the ApplicationProperties singleton.
 * Failures become PoiException codes: property file, timeout, URL not found and parse error.
 */
package com.pelririx.apirequest.requests;

import com.pelririx.apirequest.data.PelririxPOIData;
import com.pelririx.apirequest.data.PelririxRequestParams;
import com.pelririx.apirequest.exception.PoiException;
import com.pelririx.apirequest.parser.PoiParser;
import com.pelririx.apirequest.util.PelririxLoginHandler;
import com.pelririx.apirequest.util.ApplicationProperties;
import com.televigation.log.TVCategory;

import java.io.BufferedReader;
import java.io.StringReader;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * Pelririx API-POI request.
 */

public class PelririxAPIPoiRequest  implements POIRequestInterface
{
	/**
	 * Logger for this class
	 */
	
	protected static TVCategory logger = (TVCategory) TVCategory.getInstance(PelririxAPIPoiRequest.class);

	// Pelririx Host DNS String 
	private static final String HOST_DNS = "host_dns";

	/**
	 * These are property keys, not paths; their values are the endpoint paths that getRequestURI
	 * appends directly after the host.
	 */
	private static final String SEARCH_BYPOINT_METHOD = "search.bypoint.method";

	private static final String SEARCH_BYADDRESS_METHOD = "search.byaddress.method";

	private static final String SEARCH_BYZIP_METHOD = "search.byzip.method";

	private static final String SEARCH_BYBOX_METHOD = "search.places.bybox";

	// Pelririx server type request
	public final static int ADDRESS_REQUEST = 1;

	/**
	 * Compared with requestParams.getRequestType() to choose which endpoint path and which
	 * location fields getRequestURI writes.
	 */
	public final static int POINT_REQUEST = 2;

	public final static int ZIP_REQUEST = 3;
	
	public final static int BOX_REQUEST = 4;
	
	private static final String AMP = "&";
	
	/**
	 * Formats the start and end times in the timing log lines of executeHttpMethod: day name,
	 * date, 12-hour time with AM/PM marker and zone.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat ("E yyyy.MM.dd 'at' hh:mm:ss a zzz");

	@Override
	public List<PelririxPOIData> getPOIForALL (PelririxRequestParams requestParams)
			throws PoiException
	{
		// The login handler supplies the HttpClient that runs the request and the property-loaded
		// flag checked below.
		PelririxLoginHandler poiLoginInstance = PelririxLoginHandler
				.getLoginInstance();

		ApplicationProperties poiApplicationProperties = ApplicationProperties.getInstance();
		
		String encoding = poiApplicationProperties.getStringValue("encoding");

		// No URL is built or sent unless the handler reports its property file as loaded;
		// otherwise PROPERTYFILE_ERROR is thrown.
		if ((poiLoginInstance != null) && (poiLoginInstance.isPropertyfileloaded())
				&& (poiApplicationProperties != null))
		{
			HttpClient client = poiLoginInstance.getClient();
			
			// The URL is built once and reused for the debug log and for any exception message.
			String requestURL = getRequestURI (requestParams);
			
			if (logger.isDebugEnabled())
			{
				logger.debug("------------ POIRequest -----------------");
				logger.debug(requestURL);
				logger.debug("--------------------------------------------------");
			}
			
			// The whole body comes back as a String and the connection is already released, so
			// parsing reads from memory and not from the socket.
			String response = executeHttpMethod(requestURL, client, poiLoginInstance, encoding);
			
			BufferedReader br = new BufferedReader(new StringReader(response));
			// Any exception from the parser, checked or runtime, is rethrown as PARSE_ERROR with
			// the URL attached.
			try
			{
				PoiParser poiParser = new PoiParser();
				
				poiParser.parser(br);

				// The guard above requires isPropertyfileloaded() to be true, so this call always
				// passes false.
				return poiParser
						.getPoiVector(!poiLoginInstance.isPropertyfileloaded());
			}
			catch (Exception e)
			{
				// throw the exception to calling module
				throw new PoiException(PoiException.PARSE_ERROR, requestURL + "\n" + e);
			}
		}
		else
		{
			throw new PoiException(PoiException.PROPERTYFILE_ERROR);
		}
	}
	
	/**
	 * Runs the GET, logs its start time, end time and elapsed milliseconds, and returns the body
	 * as a String. A ConnectTimeoutException maps to TIMEOUT_ERR and any other exception to
	 * URL_NOTFOUND, both with the URL in the message.
	 */
	private String executeHttpMethod(String requestURL, HttpClient client, PelririxLoginHandler poiLoginInstance, String encoding) throws PoiException {
	    
	    GetMethod getMethod = new GetMethod(requestURL);

        Date sdate =  null; 
        long stime = 0;
        
        try
        {
            // record the start time of the request
            stime  = System.currentTimeMillis();
            // The start time is taken before executeMethod so the timeout branch can also log when
            // the attempt began.
            sdate =  new Date(stime);
            
            client.executeMethod(getMethod);
            
            String response = getMethod.getResponseBodyAsString();
            
            // record the end time of the request
            long etime  = System.currentTimeMillis();
            Date edate =  new Date(etime);
            
            // The last field is elapsed milliseconds; for example, a start of 1000 and an end of
            // 1250 logs "->250".
            logger.debug("Thread1->"+dateFormat.format(sdate)+"->"+dateFormat.format(edate)+"->"+(etime-stime));
            
            return response;
        }
        catch (ConnectTimeoutException e)
        {
            // record the end time of the request
            long etime  = System.currentTimeMillis();
            Date edate =  new Date(etime);
            
            // Logged at error level, unlike the debug-level success line, so timeouts are recorded
            // even when debug logging is off.
            logger.error("Thread1->"+dateFormat.format(sdate)+"->"+dateFormat.format(edate)+"->"+(etime-stime)+"-> Pelririx POI Connection TIMED OUT");
            // throw again and handles in calling function 
            throw new PoiException(PoiException.TIMEOUT_ERR, requestURL + "\n" + e);  
        }
        catch (Exception e)
        {
        	// Covers every other failure while executing or reading the body, including I/O errors
        	// other than a connect timeout.
        	throw new PoiException(PoiException.URL_NOTFOUND, requestURL + "\n" + e);
        }
        finally {
            // Runs on success and on both error paths, returning the connection to the shared
            // client after the body has been copied out.
            getMethod.releaseConnection();
        }
	}
	

	/**
	 * The URL is host + endpoint path + "?" + name=value pairs. Each pair is added only when its
	 * value is non-null and non-empty, is URL-encoded, and ends with "&", so the result ends with
	 * "&" whenever any pair is added. For example, POINT_REQUEST with lat "40.7", lng "-74.0" and
	 * term "cafe" gives host + pointPath + "?lat=40.7&lng=-74.0&term=cafe&".
	 */
	public String getRequestURI (PelririxRequestParams requestParams)
	{
		StringBuffer requestURL = new StringBuffer();
		
		ApplicationProperties poiApplicationProperties = ApplicationProperties.getInstance();
		
		// No separator is inserted between host and path, so any "/" has to come from the property
		// values.
		requestURL.append(poiApplicationProperties.getStringValue(HOST_DNS));
		
		// Address request
		if (requestParams.getRequestType() == ADDRESS_REQUEST)
		{
			// Address searches send only textual location fields: country, state, city, street,
			// number and district.
			requestURL.append(poiApplicationProperties.getStringValue(SEARCH_BYADDRESS_METHOD)).append("?");
			
			// Country
			if (requestParams.getCountry() != null && requestParams.getCountry().length() > 0)
			{
				requestURL.append(POIRequestInterface.COUNTRY).append("=").append(URLEncoder.encode(requestParams.getCountry())).append(AMP);
			}
			
			// State
			if (requestParams.getState() != null && requestParams.getState().length() > 0)
			{
				requestURL.append(POIRequestInterface.STATE).append("=").append(URLEncoder.encode(requestParams.getState())).append(AMP);
			}		
			
			// City			
			if (requestParams.getCity() != null && requestParams.getCity().length() > 0)
			{
				requestURL.append(POIRequestInterface.CITY).append("=").append(URLEncoder.encode(requestParams.getCity())).append(AMP);
			}
		
				
			// Street
			if (requestParams.getStreet() != null && requestParams.getStreet().length() > 0)
			{						
				requestURL.append(POIRequestInterface.STREET).append("=").append(URLEncoder.encode(requestParams.getStreet())).append(AMP);						
			}
			
			// Number
			if (requestParams.getNumber() != null && requestParams.getNumber().length() > 0)
			{						
				requestURL.append(POIRequestInterface.STREET_NUMBER).append("=").append(URLEncoder.encode(requestParams.getNumber())).append(AMP);						
			}						
			
			// District			
			if (requestParams.getDistrict() != null && requestParams.getDistrict().length() > 0)
			{						
				requestURL.append(POIRequestInterface.DISTRICT).append("=").append(URLEncoder.encode(requestParams.getDistrict())).append(AMP);						
			}	
		}
		// Point request
		else if (requestParams.getRequestType() == POINT_REQUEST)
		{
			// Point searches send the coordinates as strings, URL-encoded so a leading "-" or a
			// decimal point passes through unchanged.
			requestURL.append(poiApplicationProperties.getStringValue(SEARCH_BYPOINT_METHOD)).append("?");
			
			// Latitude
			if (requestParams.getLat() != null && requestParams.getLat().length() > 0)
			{						
				requestURL.append(POIRequestInterface.LATITUDE).append("=").append(URLEncoder.encode(requestParams.getLat())).append(AMP);						
			}	
			
			// Longitude
			if (requestParams.getLng() != null && requestParams.getLng().length() > 0)
			{						
				requestURL.append(POIRequestInterface.LONGITUDE).append("=").append(URLEncoder.encode(requestParams.getLng())).append(AMP);						
			}
		}
		// Zip request
		else if (requestParams.getRequestType() == ZIP_REQUEST)
		{
			// Zip searches send only the zip code as their location field.
			requestURL.append(poiApplicationProperties.getStringValue(SEARCH_BYZIP_METHOD)).append("?");
			
			// Zip
			if (requestParams.getZipcode() != null && requestParams.getZipcode().length() > 0)
			{						
				requestURL.append(POIRequestInterface.ZIPCODE).append("=").append(URLEncoder.encode(requestParams.getZipcode())).append(AMP);						
			}
		}
		// Box request
		else if (requestParams.getRequestType() == BOX_REQUEST)
		{
			// Box searches describe the area by its southeast and northwest corners, each
			// coordinate sent as a separate parameter.
			requestURL.append(poiApplicationProperties.getStringValue(SEARCH_BYBOX_METHOD)).append("?");
			
			// Southeast lat
			if (requestParams.getSe_lat() != null && requestParams.getSe_lat().length() > 0)
			{						
				requestURL.append(POIRequestInterface.SOUTHEAST_LAT).append("=").append(URLEncoder.encode(requestParams.getSe_lat())).append(AMP);						
			}
			
			// Southeast lng
			if (requestParams.getSe_lng() != null && requestParams.getSe_lng().length() > 0)
			{						
				requestURL.append(POIRequestInterface.SOUTHEAST_LNG).append("=").append(URLEncoder.encode(requestParams.getSe_lng())).append(AMP);						
			}
			
			// Northwest lat
			if (requestParams.getNw_lat() != null && requestParams.getNw_lat().length() > 0)
			{						
				requestURL.append(POIRequestInterface.NORTHWEST_LAT).append("=").append(URLEncoder.encode(requestParams.getNw_lat())).append(AMP);						
			}
			
			// Northwest lng
			if (requestParams.getNw_lng() != null && requestParams.getNw_lng().length() > 0)
			{						
				requestURL.append(POIRequestInterface.NORTHWEST_LNG).append("=").append(URLEncoder.encode(requestParams.getNw_lng())).append(AMP);						
			}
		}
		
		
		
		// term
		if (requestParams.getTerm() != null && requestParams.getTerm().length() > 0)
		{						
			// From here on the filters apply to every request type and are appended after the
			// type-specific location fields.
			requestURL.append(POIRequestInterface.SEARCH_TERM).append("=").append(URLEncoder.encode(requestParams.getTerm())).append(AMP);						
		}
		
		// Radius
		if (requestParams.getRadius_mt() != null && requestParams.getRadius_mt().length() > 0)
		{						
			requestURL.append(POIRequestInterface.RADIUS).append("=").append(URLEncoder.encode(requestParams.getRadius_mt())).append(AMP);						
		}
		
		// Category Id 		
		if (requestParams.getCategory_id() != null && requestParams.getCategory_id().length() > 0 && !requestParams.getCategory_id().equals("-1"))
		{						
			// A category of "-1" is skipped just as an empty one is, so the request carries no
			// category filter.
			requestURL.append(POIRequestInterface.CATEGORY_ID).append("=").append(URLEncoder.encode(requestParams.getCategory_id())).append(AMP);						
		}
		
		// Sub Category Id 		
		if (requestParams.getSubcategory_id() != null && requestParams.getSubcategory_id().length() > 0)
		{						
			requestURL.append(POIRequestInterface.SUBCATEGORY_ID).append("=").append(URLEncoder.encode(requestParams.getSubcategory_id())).append(AMP);						
		}
		
		// Sort By
		if (requestParams.getSort_by() != null && requestParams.getSort_by().length() > 0)
		{						
			requestURL.append(POIRequestInterface.SORT_BY).append("=").append(URLEncoder.encode(requestParams.getSort_by())).append(AMP);						
		}
		
		// Order 
		if (requestParams.getOrder() != null && requestParams.getOrder().length() > 0)
		{						
			requestURL.append(POIRequestInterface.ORDER).append("=").append(URLEncoder.encode(requestParams.getOrder())).append(AMP);						
		}
		
		// Rating
		if (requestParams.getRating() != null && requestParams.getRating().length() > 0)
		{						
			requestURL.append(POIRequestInterface.RATING).append("=").append(URLEncoder.encode(requestParams.getRating())).append(AMP);						
		}
		
		// Page 
		if (requestParams.getPage() != null && requestParams.getPage().length() > 0)
		{						
			requestURL.append(POIRequestInterface.PAGE).append("=").append(URLEncoder.encode(requestParams.getPage())).append(AMP);						
		}
		
		// Limit
		if (requestParams.getLimit() != null && requestParams.getLimit().length() > 0)
		{						
			requestURL.append(POIRequestInterface.LIMIT).append("=").append(URLEncoder.encode(requestParams.getLimit())).append(AMP);						
		}
		
		// User Id
		if (requestParams.getUser_id() != null && requestParams.getUser_id().length() > 0)
		{						
			// The name written for the user id comes from POIRequestInterface.USER_ID, so the
			// server sees whatever name that constant holds.
			requestURL.append(POIRequestInterface.USER_ID).append("=").append(URLEncoder.encode(requestParams.getUser_id())).append(AMP);						
		}
		
		// Type
		if (requestParams.getType() != null && requestParams.getType().length() > 0)
		{						
			requestURL.append(POIRequestInterface.TYPE).append("=").append(URLEncoder.encode(requestParams.getType())).append(AMP);						
		}
		
		// Returns the buffer contents, including the trailing "&" left by the last appended pair.
		return new String(requestURL);
	}
}
