/*
 * Calls AddressCaptureProxy.validate once per search type against the server WithApiServer starts,
 * and checks the status and the Stop values it returns. It also checks that a failed
 * AddressRequest leaves the configured password out of its exception message, and how parseCity
 * splits a city name.
 */
package com.pelririx.apirequest.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.pelririx.apirequest.exception.AddressException;
import com.pelririx.apirequest.requests.AddressRequest;
import com.pelririx.apirequest.util.ApplicationProperties;
import com.telenav.j2me.datatypes.Stop;

import org.junit.Test;

/**
 * The address check, as the host calls it, against the stand-in WebRaska server
 */
public class AddressCaptureProxyTest extends WithApiServer {

	@Test
	public void byStreetNumberFindsThatNumber() {
		AddressStatus status = new AddressCaptureProxy().validate("Av Paulista", null, "Sao Paulo", "SP", "1500", null, 20,
				VIVOACERequestInterface.SEARCH_BY_NUMBER);

		assertEquals(AddressStatusTypeDef.EXACT_FOUND, status.getStatus());
		Stop stop = status.getAddressAt(0);
		assertEquals("1500 Av Paulista", stop.firstLine);
		assertEquals("SP", stop.state);
		assertEquals("Sao Paulo", stop.city);
		assertEquals("Bela Vista", stop.county);
		// Stop keeps degrees x 100000, so -2356100 is -23.561 degrees; the delta of 1 allows one
		// unit of rounding.
		assertEquals(-2356100, stop.lat, 1);
		assertEquals(-4665600, stop.lon, 1);
	}

	@Test
	public void byCrossStreetFindsTheIntersection() {
		AddressStatus status = new AddressCaptureProxy().validate("Av Paulista", "Rua Augusta", "Sao Paulo", "SP", null,
				null, 20, VIVOACERequestInterface.SEARCH_BY_XSTREET);

		assertEquals(AddressStatusTypeDef.EXACT_FOUND, status.getStatus());
		assertEquals("Av Paulista & Rua Augusta", status.getAddressAt(0).firstLine);
	}

	@Test
	public void byCityAndStateGivesEveryMatch() {
		AddressStatus status = new AddressCaptureProxy().validate(null, null, "Sao Paulo", "SP", null, null, 20,
				VIVOACERequestInterface.SEARCH_BY_CITYSTATE);

		assertEquals(AddressStatusTypeDef.MULTIPLE_MATCH, status.getStatus());
		assertEquals(5, status.getAddresses().length);
	}

	@Test
	public void numberThatIsNotThereIsNotFound() {
		AddressStatus status = new AddressCaptureProxy().validate("Av Paulista", null, "Sao Paulo", "SP", "9999", null, 20,
				VIVOACERequestInterface.SEARCH_BY_NUMBER);

		assertEquals(AddressStatusTypeDef.NOT_FOUND, status.getStatus());
	}

	@Test
	public void failedRequestKeepsThePasswordOutOfItsMessage() {
		ApplicationProperties props = ApplicationProperties.getInstance();
		String host = props.getStringValue("webraska_host_dns");
		// Points the address server at a local port where the request is expected to fail; finally
		// puts the old host back so later tests that read webraska_host_dns get it again.
		props.setProperty("webraska_host_dns", "http://localhost:1/webraska");
		try {
			// Here the state comes before the city, unlike the order passed to validate.
			new AddressRequest().validateAddress(null, null, "SP", "Sao Paulo", null, "Av Paulista", "1500", 20,
					VIVOACERequestInterface.SEARCH_BY_NUMBER);
			fail("AddressException expected");
		} catch (AddressException e) {
			assertFalse(e.getMessage(), e.getMessage().contains(props.getStringValue("pass")));
		} finally {
			props.setProperty("webraska_host_dns", host);
		}
	}

	@Test
	public void parseCitySplitsCityAndDistrict() {
		AddressCaptureProxy proxy = new AddressCaptureProxy();
		// The name in parentheses is the city and the one before it the district, the form
		// ApiServer writes in its city element; without parentheses the district is empty, and
		// null gives two empty strings.
		assertArrayEquals(new String[] {"Sao Paulo", "Bela Vista"}, proxy.parseCity("Bela Vista (Sao Paulo)"));
		assertArrayEquals(new String[] {"Campinas", ""}, proxy.parseCity("Campinas"));
		assertArrayEquals(new String[] {"", ""}, proxy.parseCity(null));
	}
}
