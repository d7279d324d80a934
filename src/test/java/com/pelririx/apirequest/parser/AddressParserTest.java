/*
 * Checks how the message code of an address answer decides what AddressParser.getAddressVector
 * returns; each case parses the same one-city answer, and only the code and the fullyAvailable
 * flag change.
 */
package com.pelririx.apirequest.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pelririx.apirequest.exception.AddressException;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

public class AddressParserTest {

	private static AddressParser parse(int code) throws AddressException {
		AddressParser parser = new AddressParser();
		parser.parser(new BufferedReader(new StringReader("<response><message code=\"" + code + "\">text</message>"
				+ "<navpos><city hasstreet=\"no\">Campinas</city><navid latitude=\"-22.9\" longitude=\"-47.0\"/></navpos>"
				+ "</response>")));
		return parser;
	}

	/**
	 * Passes only when the call throws AddressException carrying the expected code; a normal
	 * return fails the test.
	 */
	private static void assertThrowsCode(AddressParser parser, boolean fullyAvailable, int code) {
		try {
			parser.getAddressVector(fullyAvailable);
			fail("AddressException " + code + " expected");
		} catch (AddressException e) {
			assertEquals(code, e.code);
		}
	}

	@Test
	public void statusCodeDecidesWhetherTheAddressesAreGiven() throws AddressException {
		assertEquals("Campinas", parse(AddressException.IS_OK).getAddressVector(true).get(0).city);

		// STREET_NOTFOUND still yields the city when full availability isn't asked, but throws
		// when it is; SERVER_ERROR throws either way.
		AddressParser notFound = parse(AddressException.STREET_NOTFOUND);
		assertEquals(1, notFound.getAddressVector(false).size());
		assertThrowsCode(notFound, true, AddressException.STREET_NOTFOUND);

		assertThrowsCode(parse(AddressException.SERVER_ERROR), false, AddressException.SERVER_ERROR);
	}
}
