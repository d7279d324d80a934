package com.pelririx.apirequest.requests;

import com.pelririx.apirequest.data.AddressData;
import com.pelririx.apirequest.exception.AddressException;
import com.pelririx.apirequest.parser.AddressParser;
import com.pelririx.apirequest.proxy.VIVOACERequestInterface;
import com.pelririx.apirequest.util.ApplicationProperties;
import com.televigation.log.TVCategory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.List;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.httpclient.params.HttpMethodParams;

/**
 * WebRaska Address API request
 */

public class AddressRequest  implements  AddressRequestInterface
{
    /**
     * Logger for this class
     */
	protected static TVCategory logger = (TVCategory) TVCategory.getInstance("com.pelririx.apirequest.address.AddressRequest");
	
	private static final String HOST_DNS = "webraska_host_dns";
	private static final String SEARCH_BYADDRESS_METHOD = "address.capture.method";
	private static final String AMP = "&";
	
	private HttpClient client = null;
	
	/**
	 * Each instance builds its own HttpClient, so every request made through one AddressRequest
	 * shares this client and the cookies it has collected.
	 */
	public AddressRequest ()
	{
	    
		HttpClientParams clientParams = new HttpClientParams();
		
		clientParams.setParameter(HttpMethodParams.USER_AGENT, "Mozilla/5.0 (Windows; U; Windows NT 6.0; en-US; rv:1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
		
		this.client = new HttpClient(clientParams);
		
		// Under the browser-compatible policy the client accepts cookies the server sets and sends
		// them back on later requests through this same client.
		this.client.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);
	    
	}
	/**
	 * Validates the Address on the server 
	 * 
	 * @param geolang				The Language
	 * @param country				The Country
	 * @param state					The State 
	 * @param city					The City
	 * @param zipCode				The Zip Code
	 * @param street				The Street
	 * @param streetValue			The Street Number or Street Name, depending on the mode
	 * @param maxlistSize			The maximum number of Results returned
	 * @param mode					The Street Mode
	 * 
	 * 
	 * @exception <code>AddressException</code> 
	 * 
	 * @return The <code>List</code> object containing the Search Results
	 */
	@Override
	public List<AddressData> validateAddress(String geolang,
											 String country, 
											 String state, String city,
											 String zipCode, 
											 String street, String streetValue, int maxlistSize, int mode) throws AddressException
	{
		// No county, airport type or name is sent. Detail "0" leaves the detail parameter out,
		// because only "1" adds it.
		return getAddressVector(geolang, country, state, null, city, zipCode, street, streetValue, null, null, "0", maxlistSize, mode);
	}

	/**
	 * Retrieve Airports for WebRaska Server 
	 *
	 * @param geolang				The Language
	 * @param country				The Country
	 * @param state					The State 
	 * @param city					The City
	 * @param zipCode				The Zip Code
	 * @param airportType			The Airport Lookup type
	 * @param airportName			The Airport Name
	 * @param maxlistSize			The Maximum List Size
	 * 
	 * @exception <code>AddressException</code> 
	 * 
	 * @return The <code>List</code> object containing the Search Results
	 */
	public List<AddressData> getAirportWithinCityZip (String geolang,
													  String country,
													  String state,
													  String city, 
													  String zipCode, String airportType, String airportName, int maxlistSize) throws AddressException 
	{
		// Street and streetValue are null, so the street mode of -1 is never checked when the URL
		// is built.
		return getAddressVector(geolang, country, state, null, city, zipCode, null, null, airportType, airportName, "0",maxlistSize, -1);
	}

	/**
	 * Retrieve the List via the AddressParser 
	 * 
	 * @param lang					The Language
	 * @param country				The Country
	 * @param state					The State 
	 * @param county				The County
	 * @param city					The City
	 * @param zipCode				The Zip Code
	 * @param street				The Street
	 * @param streetValue			The Street Number or Street Name, depending on the street mode
	 * @param type					The Airport Lookup
	 * @param name					The Destination Name
	 * @param detail				The Address Level
	 * @param maxlistSize			The Maximum List Size
	 * @param streetMode			The Street Mode
	 * 
	 * 
	 * @exception <code>AddressException</code> 
	 * 
	 * @return The <code>List</code> object containing the Address Results
	 */
	public List<AddressData> getAddressVector (String lang, String country,
										      String state,	String county,
										      String city, String zipCode, 
										      String street, String streetValue, 
										      String type, String name,
										      String detail, int maxlistSize, int streetMode)
		   throws AddressException 
	{

		
		ApplicationProperties webRaskaApplicationProperties = ApplicationProperties.getInstance();
		
		String login  = webRaskaApplicationProperties.getStringValue(AddressRequestInterface.LOGIN);
		String password = webRaskaApplicationProperties.getStringValue(AddressRequestInterface.PASSWORD);
		String function = webRaskaApplicationProperties.getStringValue(SEARCH_BYADDRESS_METHOD);
		String mode = webRaskaApplicationProperties.getStringValue(AddressRequestInterface.MODE);
		String encoding = webRaskaApplicationProperties.getStringValue("encoding");
		
		if(webRaskaApplicationProperties != null) 
		{
			// The URL is the host, a "?", then one name=value pair for each non-empty input, each
			// pair ending in "&". For example, host "h" with function "f" and lang "en" gives
			// "h?function=f&geolang=en&".
			StringBuffer requestURL = new StringBuffer();
			requestURL.append(webRaskaApplicationProperties.getStringValue(HOST_DNS));
			requestURL.append("?");

			if(function != null && function.length() > 0) 
			{
				// Function, mode, login and password go in exactly as read from the properties.
				// Caller values are URL-encoded with the platform default charset.
				requestURL.append(AddressRequestInterface.FUNCTION).append("=").append(function).append(AMP);
			}

			if(lang != null && lang.length() > 0) 
			{
				requestURL.append(AddressRequestInterface.GEOLANG).append("=").append(URLEncoder.encode(lang)).append(AMP);
			}

			if(mode != null && mode.length() > 0) 
			{
				requestURL.append(AddressRequestInterface.MODE).append("=").append(mode).append(AMP);
			}

			if(login != null && login.length() > 0) 
			{
				requestURL.append(AddressRequestInterface.LOGIN).append("=").append(login).append(AMP);
			}

			if(password != null && password.length() > 0) 
			{
				requestURL.append(AddressRequestInterface.PASSWORD).append("=").append(password).append(AMP);
			}

			if(state != null && state.length() > 0) 
			{	
				requestURL.append(AddressRequestInterface.STATE).append("=").append(URLEncoder.encode(state)).append(AMP);
			}

			if(city != null && city.length() > 0) 
			{	
				requestURL.append(AddressRequestInterface.CITY).append("=").append(URLEncoder.encode(city)).append(AMP);
			}

			if(country != null && country.length() > 0)
			{
				requestURL.append(AddressRequestInterface.COUNTRY).append("=").append(URLEncoder.encode(country)).append(AMP);
			}

			if(county != null && county.length() > 0) 
			{	
				requestURL.append(AddressRequestInterface.COUNTY).append("=").append(URLEncoder.encode(county)).append(AMP);
			}

			// A maxlistSize of zero or below sends no limit, leaving the list size to the server.
			if(maxlistSize > 0) 
			{	
				requestURL.append(AddressRequestInterface.MAX_LIMIT_SIZE).append("=").append(maxlistSize).append(AMP);
			}

			if(zipCode != null && zipCode.length() > 0) 
			{		
				requestURL.append(AddressRequestInterface.ZIPCODE).append("=").append(URLEncoder.encode(zipCode)).append(AMP);
			}
            
			// If the cross-street mode is also given a streetValue, STREET appears twice: this
			// street first, then streetValue.
			if (street != null && street.length() > 0)
			{						
				requestURL.append(AddressRequestInterface.STREET).append("=").append(URLEncoder.encode(street)).append(AMP);						
			}
			
			// Any streetMode other than SEARCH_BY_NUMBER or SEARCH_BY_XSTREET drops streetValue
			// silently.
			if(streetValue != null && streetValue.length() > 0) 
			{	
				// Check for Street Number
				if(streetMode == VIVOACERequestInterface.SEARCH_BY_NUMBER)
				{
					requestURL.append(AddressRequestInterface.STREET_NUMBER).append("=").append(URLEncoder.encode(streetValue)).append(AMP);
					
				}				
				// Check for Street Name
				else if(streetMode == VIVOACERequestInterface.SEARCH_BY_XSTREET)
				{
					requestURL.append(AddressRequestInterface.STREET).append("=").append(URLEncoder.encode(streetValue)).append(AMP);	
				}
			}

			// A type that does not parse as an integer, such as "abc", raises PARSE_ERROR before
			// any request is sent. Zero or negative values such as "-1" pass the parse but are not
			// sent.
			if(type != null && type.length() != 0) 
			{
				int catId = -1;
				
				try {
				    
					catId = Integer.parseInt(type);
				} 
				catch (Exception e) 
				{				
					throw new AddressException (AddressException.PARSE_ERROR, e.toString());
				}
				
				if(catId > 0) 
				{	
					// The original string is appended, not catId, so "07" parses to 7 but is sent
					// as "07".
					requestURL.append(AddressRequestInterface.CATEGORY_ID).append("=").append(type).append(AMP);
				}
			}                                  
                                           
			if (name != null && name.length() > 0)
			{	
				requestURL.append(AddressRequestInterface.NAME).append("=").append(URLEncoder.encode(name)).append(AMP);
			}					
			       
			// Detail is sent only when it is exactly "1". Any other value, including "0", leaves
			// it out.
			if (detail != null && detail.equals("1")) 
			{	
				requestURL.append(AddressRequestInterface.DETAIL).append("=").append(URLEncoder.encode(detail)).append(AMP);
			}
                     
			// The masked copy goes only to the debug log and exception messages. The request
			// itself uses the full URL with the real password.
			String loggedURL = requestURL.toString();
			if (password != null && password.length() > 0)
			{
				// keep the password out of the log and the exception messages
				loggedURL = loggedURL.replace(AddressRequestInterface.PASSWORD + "=" + password, AddressRequestInterface.PASSWORD + "=****");
			}
			if (logger.isDebugEnabled()) 
			{ 
				logger.debug("---------------- AddressRequest ------------------");
				logger.debug(loggedURL);
				logger.debug("--------------------------------------------------");
			}				
                    
			InputStream response = null;
			GetMethod method = null;
			try 
			{
			    
				// ConnectTimeoutException must be caught before the general catch so that timeouts
				// report TIMEOUT_ERROR rather than URL_NOTFOUND.
				method = new GetMethod(requestURL.toString());
				client.executeMethod(method);
			    response = method.getResponseBodyAsStream();	
			} 
			catch (ConnectTimeoutException e) 
			{
			    
				throw new AddressException (AddressException.TIMEOUT_ERROR, loggedURL + "\n" + e);
			}
			catch (Exception e) 
			{
			    
				throw new AddressException (AddressException.URL_NOTFOUND, loggedURL + "\n" + e);
			}	
			
			try 
			{
			    
   			    // The body is decoded with the "encoding" property, whatever charset the server
   			    // declares.
   			    BufferedReader reader = new BufferedReader(new InputStreamReader(response, encoding));    			    			
   			    AddressParser addressParser = new AddressParser();			
    			
   			    addressParser.parser(reader);			
    			
   			    return addressParser.getAddressVector(true);						
			} 
			catch (Exception e) 
			{
				throw new AddressException (AddressException.PARSE_ERROR, loggedURL + "\n" + e);
			}	
			finally 
			{
				// The response stream reads from the live connection, so the connection is
				// released only after parsing has finished.
				method.releaseConnection();
			}
		} 
		else 
		{
			throw new AddressException (AddressException.PROPERTYFILE_ERROR);
		}			
	}
}
