package com.pelririx.apirequest.exception;

/**
 * A checked Exception AddressException which is thrown by the address parser.
 */
public class AddressException extends Exception {

	public static final int PROPERTYFILE_ERROR = 0;
	public static final int URL_NOTFOUND = 1;
	public static final int PARSE_ERROR = 2;
	/**
	 * Codes from 100 up are compared with or copied from the status in the server response. Codes
	 * 630, 631, 632, 634, 635 and 636 are partial matches that getAddressVector can accept.
	 */
	public static final int ADDRESS_NOTUNIQUE = 100;
	public static final int IS_OK = 200;
	public static final int NAVID_NOTFOUND = 620;
	public static final int NAME_NOTFOUND = 630;
	public static final int CITY_NOTFOUND = 631;
	public static final int STREET_NOTFOUND = 632;
	public static final int INTERSECTION_NOTFOUND = 634;
	public static final int STREETNUMBER_NOTFOUND = 635;
	public static final int NO_STREETNUMBER_AVAILABLE = 636;	
	public static final int SERVER_ERROR = 700;
	public static final int INTERNAL_ERROR = 701;
	public static final int NO_MATCH_FOUND = 980;
	
	/**
	 * Local failures use small codes like PARSE_ERROR, below the server status range above.
	 */
	public static final int ENCODING_ERROR = 3;
	public static final int TIMEOUT_ERROR = 4;
	
	/** Code error from AddressException */
	public int code;
	
	/**
	 * Create a new <code>AddressException</code> with message.
	 *
	 */ 
	public AddressException(int code, String message) {
		super(message);
		this.code = code;
	}

	/**
	 * Create a new <code>AddressException</code> 
	 *
	 */ 
	public AddressException(int code) {
		this(code, "AddressException");
	}
}
