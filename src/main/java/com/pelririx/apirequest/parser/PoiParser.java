/*
 * Builds a list of PelririxPOIData from an XML place response through SAX callbacks. startElement
 * resets the text buffer and moves one scope through place, category, subcategory, address and
 * phone; endElement uses that scope to decide which field a shared tag such as name, id, country
 * or number fills, and adds the POI when place closes. parser() drives the parse and getPoiVector
 * returns the list afterwards.
 */
package com.pelririx.apirequest.parser;

import com.pelririx.apirequest.data.PelririxPOIData;
import com.pelririx.apirequest.exception.PoiException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.LinkedList;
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
 * Attributes definition for PelririxPOIData
 * 		<ul>
 *      <li>name</li>
 *      <li>POI_id</li>
 *      <li>subCatID</li>
 *      <li>subCatName</li>
 *      <li>catID</li>
 *      <li>catName</li>
 *      <li>streetNumber</li>
 *      <li>street</li>
 *      <li>city</li>
 *      <li>country</li>
 *      <li>latitude</li>
 *      <li>longitude</li>
 *		<li>district</li>
 *		<li>state</li>
 *		<li>phonenumber</li>
 *		<li>areacode</li>
 *		<li>phoneAreaCode</li>
 *		<li>phoneCountryCode</li>
 *      <li>main_url</li>
 *      <li>icon_url</li>
 *      <li>other_url</li>
 *      <li>avgRating</li>
 *      <li>reviewCount</li>
 *      <li>totalThumbs</li>
 *      <li>totalThumbsUP</li>
 *      </ul>
 */
public class PoiParser extends DefaultHandler{
	
	/** Store the list of PoiData */
	private List<PelririxPOIData> result;
	
	/** Store each POI */
	private PelririxPOIData poi;
	
	/** The status code of a poi query from server */
	private short status = PoiException.IS_OK;
	
	/** A help variable used to capture the string of each message tag */
	private String stringTmp;
		
	/** Response message from server */
	private String message;
		
	/** Each flag represents different parsing scope */
	private boolean placeFlag = false;
	private boolean categoryFlag = false;
	private boolean subCategoryFlag = false;
	private boolean addressFlag = false;
	private boolean phoneFlag = false;
	
	public PoiParser() {
		result = new LinkedList<PelririxPOIData>(); 
	}
	
	/**
	 * @return The list of PoiData
	 * @throws PoiException
	 */
	public List<PelririxPOIData> getPoiVector(boolean fullyAvailable) throws PoiException{
		// Throws only when status differs from IS_OK and fullyAvailable is true; otherwise the
		// list is returned, possibly empty.
		if (result == null){
			throw new PoiException(PoiException.PARSE_ERROR);
		} else if(status != PoiException.IS_OK && fullyAvailable){
			throw new PoiException(status, "Message=" + message);
		}			
		return result;
	}
	
	/**
	 * Start deserialize a new PoiData
	 */
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		// Resetting here means each leaf element's value covers only the text after its own
		// opening tag.
		stringTmp = "";

		// Each scope tag clears only the flag of the scope before it and closing tags clear none,
		// so place name and id must come before category, and scopes are expected in the order
		// place, category, subcategory, address, phone.
		if (qName.equals("place")) {
			placeFlag = true;
			poi = new PelririxPOIData();
		} else if (qName.equals("category")) {
			placeFlag = false;
			categoryFlag = true;
		} else if (qName.equals("subcategory")) {
			categoryFlag = false;
			subCategoryFlag = true;
		} else if (qName.equals("address")) {
			subCategoryFlag = false;
			addressFlag = true;
		} else if (qName.equals("phone")) {
			addressFlag = false;
			phoneFlag = true;
		} 

	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {

		if (qName.equals("name")) {
			if (placeFlag) {
				poi.name = stringTmp.trim();
			} else if (categoryFlag) {
				poi.catName = stringTmp.trim();
			} else if (subCategoryFlag) {
				poi.subCatName = stringTmp.trim();
			} else if (addressFlag) {
				// Inside address, a name element holds the city.
				poi.city = stringTmp.trim();
			}

		} else if (qName.equals("id")) {
			if (placeFlag) {
				poi.POI_id = stringTmp.trim();
			} else if (categoryFlag) {
				poi.catID = stringTmp.trim();
			} else if (subCategoryFlag) {
				poi.subCatID = stringTmp.trim();
			}

		} else if (qName.equals("country")) {
			if (addressFlag) {
				poi.country = stringTmp.trim();
			} else if (phoneFlag) {
				// country code of the phone number
				poi.phoneCountryCode = stringTmp.trim();
			}

		} else if (qName.equals("place")) {
			// Skip duplicate POIs
			if (!result.contains(poi)){
				// contains() relies on PelririxPOIData's equals and walks the whole LinkedList for
				// each closing place.
				result.add(poi);	
			}
		} else if (qName.equals("area")) {
			// Read in any scope; it must close before the phone number to be used there.
			poi.phoneAreaCode = stringTmp.trim();

		} else if (qName.equals("street")) {
			poi.street = stringTmp.trim();

		} else if (qName.equals("number")) {
			if (addressFlag) {
				poi.streetNumber = stringTmp.trim();
			} else if (phoneFlag) {
				// The number is "0" when a country code is present, then the area code, then the
				// untrimmed number text; with no area code the "0" is dropped too, and empty
				// number text leaves phonenumber unset. Example: country 49, area 30, number 1234
				// gives 0301234; no area gives 1234; area 30 without country gives 301234.
				StringBuffer phone = new StringBuffer();
				if (poi.phoneCountryCode != null
						&& !poi.phoneCountryCode.equals("null")
						&& poi.phoneCountryCode.length() > 0) {
					phone.append("0");
				}

				if (poi.phoneAreaCode != null
						&& !poi.phoneAreaCode.equals("null")
						&& poi.phoneAreaCode.length() > 0) {
					phone.append(poi.phoneAreaCode);
				} else {
					phone = new StringBuffer();
				}
				
				if(stringTmp != null && !stringTmp.equals("null") 
						&& stringTmp.length() > 0){
					phone.append(stringTmp);
					poi.phonenumber = phone.toString();
				}
			}

		} else if (qName.equals("zipcode")) {
			// zipcode text goes to areacode, separate from phoneAreaCode.
			poi.areacode = stringTmp.trim();

		} else if (qName.equals("district")) {
			poi.district = stringTmp.trim();

		} else if (qName.equals("lat")) {
			// Empty or non-numeric text makes parseDouble throw from this callback.
			poi.latitude = Double.parseDouble(stringTmp.trim());

		} else if (qName.equals("lng")) {
			poi.longitude = Double.parseDouble(stringTmp.trim());

		} else if (qName.equals("state")) {
			poi.state = stringTmp.trim();
			
		}else if (qName.equals("main_url")) {
			poi.main_url = stringTmp.trim();
			
		}else if(qName.equals("icon_url")){
			poi.icon_url = stringTmp.trim();
			
		}else if (qName.equals("other_url")) {
			poi.other_url = stringTmp.trim();

		} else if (qName.equals("average_rating")) {
			poi.avgRating = stringTmp.trim(); 

		} else if (qName.equals("review_count")) {
			poi.reviewCount = stringTmp.trim();

		} else if (qName.equals("total")) {
			poi.totalThumbs = stringTmp.trim();

		} else if (qName.equals("up")) {
			poi.totalThumbsUP = stringTmp.trim();
			
		}

		stringTmp = null;
	}
	
	/**
	 * Obtain the text inside a tag element
	 */
	@Override
	public void characters(char ch[], int start, int length)
			throws SAXException {
		// After endElement nulls the buffer, string concatenation turns later text into "null"
		// plus that text until the next startElement resets it.
		stringTmp = stringTmp + new String(ch, start, length);

	}

	/**
	 * Pass in a stream and parse it to POI.
	 * 
	 * @param isPoi
	 * @throws PoiException
	 */
	public void parser(BufferedReader isPoi) throws PoiException {
		InputSource xmlSource;
		// Results accumulate in this instance across calls; external entities are switched off
		// where the factory allows it.
		try {
			
				xmlSource = new InputSource(isPoi);
		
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
			// Configuration failures become PARSE_ERROR without a stack trace; the SAX and IO
			// failures below print one first.
			throw new PoiException(PoiException.PARSE_ERROR,
					"ParserConfigurationException");
		} catch (FactoryConfigurationError fce) {
			throw new PoiException(PoiException.PARSE_ERROR,
					"FactoryConfigurationError");
		} catch (SAXParseException spr){
			spr.printStackTrace();
			throw new PoiException(PoiException.PARSE_ERROR,
			"SAXParseException");
		} catch (SAXException se) {
			se.printStackTrace();
			throw new PoiException(PoiException.PARSE_ERROR,
					"SAXException");
		} catch (IOException ie) {
			ie.printStackTrace();
			throw new PoiException(PoiException.PARSE_ERROR,
					"IOException");
		}
	}
}
