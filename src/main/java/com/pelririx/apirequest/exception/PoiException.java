package com.pelririx.apirequest.exception;

/**
 * A checked Exception PoiException which is thrown by the poi parser.
 */
public class PoiException extends Exception{
	/**
	 * Codes 0 to 2 are raised locally; PARSE_ERROR covers every parsing failure.
	 */
	public static final int PROPERTYFILE_ERROR = 0;
	public static final int URL_NOTFOUND = 1;
	public static final int PARSE_ERROR = 2;	
	public static final int TIMEOUT_ERR = 404;
	/**
	 * This is the initial status of PoiParser; any other status makes getPoiVector(true) throw.
	 */
	public static final int IS_OK = 200;
	public static final int POI_NOTFOUND = 633;
	public static final int INFORMATION_NOTFOUND = 641;
	public static final int UNKNOWN_POI = 650;
	
	/** Code error from PoiException */
	public int code;
	
	/**
	 * Create a new <code>PoiException</code> with message. 
	 *
	 */ 
	public PoiException(int code, String message) {
		super(message);
		this.code = code;
	}
	
	/**
	 * Create a new <code>PoiException</code>. 
	 *
	 */ 
	public PoiException(int code) {
		this(code, "PoiException");
	}
}
