/*
 * Declares address validation by street number, cross street or city and state, with the
 * search-type codes and the result cap that implementations check.
 */
package com.pelririx.apirequest.proxy;

public interface VIVOACERequestInterface {

    public static final int SEARCH_BY_NUMBER = 1;
    public static final int SEARCH_BY_XSTREET = 2;
    public static final int SEARCH_BY_CITYSTATE = 3;
    public static final int MAX_RESULT_SIZE = 20;
    
    
    public AddressStatus validate(String streetName, String xStreet, String city, String state, String streetNumber, String zipCode, int maxResultCount, int type);
}
