/*
 * Turns an XML address response into a list of AddressData through SAX callbacks. parser() hands
 * this handler to a SAX parser; startElement opens a new AddressData at each navpos and reads
 * codes and flags from attributes, characters collects text, and endElement stores the trimmed
 * text in the current address and appends the address when navpos closes. getAddressVector judges
 * the status left by the parse, so it belongs after parser(). The mode string selects which status
 * and area code tags are read.
 */
package com.pelririx.apirequest.parser;

import com.pelririx.apirequest.data.AddressData;
import com.pelririx.apirequest.exception.AddressException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/** 
 * Attributes definition for AddressData
 * 	<ul>
 * 		<li>brandname</li>
 * 		<li>country</li>
 * 		<li>city</li>
 * 		<li>county</li>
 * 		<li>state</li>
 * 		<li>areacode</li>
 * 		<li>street</li>
 * 		<li>xStreet</li>
 * 		<li>number</li>
 * 		<li>latitude</li>
 * 		<li>longitude</li>
 * 		<li>categoryName</li>
 * 		<li>categoryId</li>
 * 		<li>phoneNo</li>
 *  	<li>hasStreets</li>
 * 		<li>numbers</li>
 * 	</ul>
 */
public class AddressParser extends DefaultHandler {
	
	/**
	 * Default for the no-argument constructor; only the exact strings "server_1.0" and
	 * "server_1.3" change behaviour, any other value takes the common path.
	 */
	public static final String MODE = "server_1.3";
	
	/** Store the list of AddressData */
	private List<AddressData> listAddress;
	
	/** Store each address */
	private AddressData address;
	
	/** The status code of an address query from server */
	private short status = -1;
	
	/** A help variable used to capture the string of each message tag */
	private StringBuffer stringTmp = null;
	
	/** Response message from server */
	private String message;
	
	/**
	 * "server_1.0" treats code 0 as success and also reads status and areacode tags; "server_1.3"
	 * also reads the hasstreet attribute.
	 */
	private String mode;
 		
	public AddressParser(String mode) {
		listAddress = new ArrayList<AddressData>();
		this.mode = mode;
	}

	public AddressParser() {
		this(MODE);
	}

	/**
	 * @return The list of AddressData
	 * @throws AddressException
	 */
	public List<AddressData> getAddressVector(boolean fullyAvailable) throws AddressException {
		// Success is code 0 in "server_1.0" mode and IS_OK (200) otherwise. A failing status still
		// returns the partial list when it is 630, 631, 632, 634, 635 or 636 and fullyAvailable is
		// false; any other failing code, including -1 when no code was parsed, throws. Example in
		// "server_1.3" mode: status 632 returns the list if fullyAvailable is false, and throws
		// code 632 with "message=" plus the text if it is true.
		if (listAddress == null){
			throw new AddressException(AddressException.PARSE_ERROR);
		} else if(((mode.equals("server_1.0") && status != 0) 
				|| (!mode.equals("server_1.0") && status != AddressException.IS_OK)) 
				&& (!(status == AddressException.NAME_NOTFOUND
						||status == AddressException.CITY_NOTFOUND 
						||status == AddressException.STREET_NOTFOUND 
						||status == AddressException.INTERSECTION_NOTFOUND
						||status == AddressException.STREETNUMBER_NOTFOUND 
						||status ==AddressException.NO_STREETNUMBER_AVAILABLE)
						|| fullyAvailable)){
			throw new AddressException(status, "message=" + message);
		}
		return listAddress;				
	}
	
	/**
	 * Stays -1 until a message element, or a status element in "server_1.0" mode, supplies a code
	 * attribute.
	 */
	public short getStatus() {
		return status;
	}

	/**
	 * Start deserialize a new AddressData
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// Later field tags write into this object, so they are expected inside a navpos; it joins
		// the list only when navpos closes.
		if (qName.equals(AddressParserConstants.TAG_NAVPOS)) {
			address = new AddressData();
		} else if (qName.equals(AddressParserConstants.TAG_MESSAGE)){
			// A missing or non-numeric code makes parseShort throw, which parser() reports as
			// PARSE_ERROR.
			status = Short.parseShort(attributes.getValue(AddressParserConstants.ATTR_CODE)); 
		} else if (mode.equals("server_1.0") && qName.equals(AddressParserConstants.TAG_STATUS)){
			status = Short.parseShort(attributes.getValue(AddressParserConstants.ATTR_CODE)); 
		} else if (qName.equals(AddressParserConstants.TAG_CITY)){
			// "true" in streets wins; otherwise, only in "server_1.3" mode, hasstreet decides and
			// must be exactly "yes". Example: streets="false", hasstreet="yes" gives true in that
			// mode and false in others.
			if(attributes.getValue(AddressParserConstants.ATTR_STREETS) != null 
					&& (attributes.getValue(AddressParserConstants.ATTR_STREETS).equals("true"))){
				address.hasStreets = true;
			} else if(mode.equals("server_1.3") && attributes.getValue(AddressParserConstants.ATTR_HAS_STREET) != null){
				address.hasStreets = attributes.getValue(AddressParserConstants.ATTR_HAS_STREET).equals("yes");				
			} else {
				address.hasStreets = false;
			}
		} else if (qName.equals(AddressParserConstants.TAG_STREET)){
			if(attributes.getValue(AddressParserConstants.ATTR_NUMBERS) != null
					&& (attributes.getValue(AddressParserConstants.ATTR_NUMBERS).equals("true"))){
				address.numbers = true;
			} else {
				address.numbers = false;
			}
		} else if (qName.equals(AddressParserConstants.TAG_NAVID)){
			// Coordinates come from navid attributes, not text; a missing attribute makes
			// parseDouble throw.
			address.latitude = Double.parseDouble(attributes.getValue(AddressParserConstants.ATTR_LAT));
			address.longitude = Double.parseDouble(attributes.getValue(AddressParserConstants.ATTR_LNG));
		} else if(qName.equals(AddressParserConstants.TAG_TYPE)){
			address.categoryId = attributes.getValue(AddressParserConstants.ATTR_CODE);
		}
	}

	/**
	 * Close a tag element
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		
		// An empty element gets no characters callback, so the buffer is created here to yield ""
		// instead of calling toString on null.
		if (stringTmp == null) {
			stringTmp = new StringBuffer("");
		}
		
		if (qName.equals(AddressParserConstants.TAG_NAVPOS)) {
			listAddress.add(address);			
		} else if (qName.equals(AddressParserConstants.TAG_COUNTRY)) {
			// The buffer holds all text since the previous closing tag, including whitespace
			// between tags, which trim() removes.
			address.country = stringTmp.toString().trim();
		} else if (qName.equals(AddressParserConstants.TAG_CITY)) {
			address.city = stringTmp.toString().trim();
		} else if (qName.equals(AddressParserConstants.TAG_CODE)) {
			address.areacode = stringTmp.toString().trim();
		} else if (mode.equals("server_1.0") && qName.equals(AddressParserConstants.TAG_AREACODE)) {
			address.areacode = stringTmp.toString().trim();
		} else if (qName.equals(AddressParserConstants.TAG_STREET)) {
			// The first street element with text fills street; each later one in the same navpos
			// overwrites xStreet. Example: A, B, C gives street A and xStreet C.
			if (address.street == null || address.street.length() == 0) {
				address.street = stringTmp.toString().trim();		
			} else {
				address.xStreet = stringTmp.toString().trim();
			}
		} else if (qName.equals(AddressParserConstants.TAG_STATE)) {
			address.state = stringTmp.toString().trim();
		} else if (qName.equals(AddressParserConstants.TAG_COUNTY)) {
			address.county = stringTmp.toString().trim();
		} else if (qName.equals(AddressParserConstants.TAG_NUM)) {
			address.number = stringTmp.toString().trim();
		} else if (qName.equals(AddressParserConstants.TAG_MESSAGE)) {
			message = stringTmp.toString().trim();
		} else if (qName.equals(AddressParserConstants.TAG_NAME)) {
			address.brandname = stringTmp.toString().trim();
		} else if (qName.equals(AddressParserConstants.TAG_TYPE)) {
			address.categoryName = stringTmp.toString().trim();
		}
		// Clearing here keeps one element's text out of the next element's value.
		stringTmp = null;
	}

	/**
	 * Obtain the text inside a tag element
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (stringTmp == null) {
			stringTmp = new StringBuffer("");
		}
		// SAX may split one text node over several calls, so chunks are appended.
		stringTmp.append(ch, start, length);
	}

	/**
	 * Pass in a stream and parse it to address.
	 * 
	 * @param is
	 * @throws AddressException
	 */
	public void parser(BufferedReader is) throws AddressException {
		// Results accumulate in this instance and are never cleared, so a second call adds to the
		// same list and may overwrite the status.
		try {
			InputSource xmlSource = new InputSource(is);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Do not resolve external entities of the server response
			try {
				spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception fe) {
				// feature not supported by this parser
			}
			SAXParser sp = spf.newSAXParser();
			sp.parse(xmlSource, this);			
		} catch (ParserConfigurationException pce) {
			// Every failure becomes PARSE_ERROR, with the caught type's name as message; codes
			// from the response itself surface only through getAddressVector.
			pce.printStackTrace();
			throw new AddressException(AddressException.PARSE_ERROR,
					"ParserConfigurationException");
		} catch (FactoryConfigurationError fce) {
			fce.printStackTrace();
			throw new AddressException(AddressException.PARSE_ERROR,
					"FactoryConfigurationError");
		} catch (SAXParseException spe){
			// SAXParseException extends SAXException, so it must be caught first; the reverse
			// order does not compile.
			spe.printStackTrace();
			throw new AddressException(AddressException.PARSE_ERROR,
			"SAXParseException");
		} catch (SAXException se) {
			se.printStackTrace();
			throw new AddressException(AddressException.PARSE_ERROR,
					"SAXException");
		} catch (IOException ie) {
			ie.printStackTrace();
			throw new AddressException(AddressException.PARSE_ERROR,
					"IOException");
		} catch (Exception ee){
			ee.printStackTrace();
			throw new AddressException(AddressException.PARSE_ERROR,
			"Exception");
		}
	}
}
