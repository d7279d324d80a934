/*
 * Feeds PoiParser small search answers built from place elements and checks the PelririxPOIData
 * list that getPoiVector gives back.
 */
package com.pelririx.apirequest.parser;

import static org.junit.Assert.assertEquals;

import com.pelririx.apirequest.data.PelririxPOIData;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.List;

import org.junit.Test;

public class PoiParserTest {

	private static List<PelririxPOIData> parse(String places, boolean fullyAvailable) throws Exception {
		PoiParser parser = new PoiParser();
		parser.parser(new BufferedReader(new StringReader("<search><places>" + places + "</places></search>")));
		return parser.getPoiVector(fullyAvailable);
	}

	private static String place(String id, String phone) {
		return "<place><id>" + id + "</id><name>Place " + id + "</name><review_count>7</review_count><phone>" + phone
				+ "</phone></place>";
	}

	@Test
	public void phoneNumberJoinsCountryPrefixAreaAndNumber() throws Exception {
		List<PelririxPOIData> pois = parse(place("1", "<country>55</country><area>11</area><number>55431234</number>")
				+ place("2", "<country></country><area>21</area><number>25471234</number>")
				+ place("3", "<country>55</country><number>25471234</number>"), false);

		// Expected forms: with country 55 and area 11 the result is "0", then the area, then the
		// number, "01155431234"; with an empty country the area is joined without the "0"; with no
		// area only the number is left.
		assertEquals("01155431234", pois.get(0).phonenumber);
		assertEquals("2125471234", pois.get(1).phonenumber);
		assertEquals("25471234", pois.get(2).phonenumber);
	}

	@Test
	public void answerReadWholeIsGivenWhenFullAvailabilityIsAsked() throws Exception {
		assertEquals(1, parse(place("1", ""), true).size());
	}

	@Test
	public void repeatedPlaceIsSkipped() throws Exception {
		// Place 1 appears twice, so of three place elements only two entries are expected.
		List<PelririxPOIData> pois = parse(place("1", "") + place("2", "") + place("1", ""), false);

		assertEquals(2, pois.size());
		assertEquals("7", pois.get(0).reviewCount);
	}
}
