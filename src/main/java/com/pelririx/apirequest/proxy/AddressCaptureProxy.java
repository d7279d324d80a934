/*
 * Turns an address query into a classified list of Stop objects. validate passes the query fields
 * to AddressRequest and converts each returned AddressData into a Stop, using parseCity for the
 * city text and convertToDM5 for the coordinates. It then wraps the stops in an AddressStatus
 * whose type depends on how many were found. POIProxy also calls parseCity.
 */
package com.pelririx.apirequest.proxy;

import com.pelririx.apirequest.data.AddressData;
import com.pelririx.apirequest.exception.AddressException;
import com.pelririx.apirequest.requests.AddressRequest;
import com.telenav.j2me.datatypes.Stop;
import com.televigation.db.address.Street;
import com.televigation.log.TVCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Implement the interface VIVOACERequestInterface
 */

public class AddressCaptureProxy implements VIVOACERequestInterface {
    protected static TVCategory logger = (TVCategory) TVCategory.getInstance("com.telenav.j2me.server.webproxy.WebraskaAddressCaptureProxy");

    /**
     * Returns true for any type other than the three search constants declared in
     * VIVOACERequestInterface.
     */
    public boolean isInvalidType(int type) {
        return (type != SEARCH_BY_CITYSTATE)
                && (type != SEARCH_BY_NUMBER)
                && (type != SEARCH_BY_XSTREET);
    }

    @Override
    public AddressStatus validate(String streetName, String xStreet, String city, String stateAbb, String streetNumber, String zipCode, int maxResultCount, int type) {
    	
       List addressDataAry = null;
       AddressStatus addressStatus = null;
       Stop addressArray[] = null;
       String geolang = "";
	   try {
           // For a cross-street search, xStreet goes in the argument slot that the other types
           // fill with streetNumber. A failed request is only logged, which leaves the list null,
           // so the method then reports NOT_FOUND.
           addressDataAry = new AddressRequest().validateAddress(geolang, null, stateAbb, city, zipCode, streetName, type == SEARCH_BY_XSTREET ? xStreet : streetNumber, maxResultCount, type);
       } catch (AddressException e) {
           logger.error("AddressException:", e);
       }
       
       AddressData addressData;
       Stop stop;
       if ((addressDataAry != null) && (addressDataAry.size() > 0)) {
           ArrayList arrayList = new ArrayList();
           addressArray = new Stop[addressDataAry.size()];
           // Results beyond MAX_RESULT_SIZE (20) are dropped, even if the request returned more.
           for (int i = 0, listSize = Math.min(addressDataAry.size(), MAX_RESULT_SIZE); i < listSize; i++) {
               addressData = (AddressData) addressDataAry.get(i);
               String[] cityAry = parseCity(addressData.city);
               stop = new Stop();
               stop.country = addressData.country;
               stop.state = addressData.county;
               stop.city = cityAry[0];
               stop.county = cityAry[1];
               // Cross-street results build the first line from the two street names; the other
               // types build it from the house number and the street.
               if (type == SEARCH_BY_XSTREET) {
               	Street street = new Street();
               	street.setStreetName(addressData.street);
               	street.setXstreetName(addressData.xStreet);
               	stop.firstLine = street.getFirstLine();
               }
               else {
                   Street street = new Street(addressData.number, addressData.street);
                   stop.firstLine = street.getFirstLine();
               }
               stop.lat = convertToDM5(addressData.latitude);
               stop.lon = convertToDM5(addressData.longitude);

               arrayList.add(stop);
           }
           addressArray = (Stop[]) arrayList.toArray(new Stop[0]);
       }

       // Zero stops gives NOT_FOUND with null data, exactly one gives EXACT_FOUND, and two or more
       // give MULTIPLE_MATCH.
       if ((addressArray == null) || (addressArray.length == 0)) {
           addressStatus = new AddressStatus(AddressStatusTypeDef.NOT_FOUND, null);
       } else if (addressArray.length == 1) {
           addressStatus = new AddressStatus(AddressStatusTypeDef.EXACT_FOUND, addressArray);
       } else {
           addressStatus = new AddressStatus(AddressStatusTypeDef.MULTIPLE_MATCH, addressArray);
       }
             
		
       return addressStatus;
    }

	/**
	 * Splits text of the form "District (Town)" into {"Town", "District"}. Without both
	 * parentheses the whole text becomes the city and the second slot stays "". Null or empty
	 * input yields {"", ""}.
	 */
	public String[] parseCity(String city) {
        String[] result = new String[]{"", ""};
        if ((city == null) || (city.length() == 0)) {
            return result;
        }

        result[0] = city;

        int pos0 = city.indexOf('(');
        int pos1 = city.indexOf(')');

        if ((pos0 != -1) && (pos1 != -1)) {
            result[0] = city.substring(pos0 + 1, pos1);
            result[1] = city.substring(0, pos0).trim();
        }

        return result;
    }

	public static final double DEGREE_MULTIPLIER = 100000.0; // dm5 / 100000.0
	

    /**
     * Scales degrees by 100000 and truncates toward zero, so 12.5 becomes 1250000.
     */
    public static int convertToDM5 (double degree) {
        return (int)(degree * DEGREE_MULTIPLIER);
    }


    
}
