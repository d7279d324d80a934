/*
 * Runs POIProxy's search methods and PelririxAPIPoiRequest.getPOIForALL against the server
 * WithApiServer starts, and checks the NavFinderStatus or PelririxPOIData they give back. Each
 * search is built by the search helper from a brand, a category id, a page, a page size and an
 * anchor Address. The names helpers reduce the results to their names in list order, so the orders
 * asserted are the orders the proxy returns. In these tests a status of 0 comes with results and 1
 * with an empty list.
 */
package com.pelririx.apirequest.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelririx.apirequest.data.PelririxPOIData;
import com.pelririx.apirequest.data.PelririxPoint;
import com.pelririx.apirequest.data.PelririxRequestParams;
import com.pelririx.apirequest.requests.PelririxAPIPoiRequest;
import com.telenav.xnav.telenavfinder.AreaSearchParam;
import com.telenav.xnav.telenavfinder.NavFinderStatus;
import com.televigation.db.address.Address;
import com.televigation.db.poi.Poi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/**
 * The POI jobs, as the host calls them, against the stand-in Pelririx API
 */
public class POIProxyTest extends WithApiServer {

	private static AreaSearchParam search(String brand, long category, int page, int max, Address anchor) {
		AreaSearchParam search = new AreaSearchParam();
		search.setBrandName(brand);
		search.setCategoryId(category);
		search.setPageNumber(page);
		search.setMaxResultCount(max);
		search.setAnchor(anchor);
		return search;
	}

	/** @return an anchor at Padaria Brooklin, in Sao Paulo */
	private static Address brooklin() {
		Address anchor = new Address();
		anchor.setLat(-23.6105);
		anchor.setLon(-46.6920);
		return anchor;
	}

	private static List<String> names(NavFinderStatus status) {
		List<String> names = new ArrayList<String>();
		for (Poi poi : status.getPois()) {
			names.add(poi.getBrandName());
		}
		return names;
	}

	private static List<String> names(List<PelririxPOIData> pois) {
		List<String> names = new ArrayList<String>();
		for (PelririxPOIData poi : pois) {
			names.add(poi.name);
		}
		return names;
	}

	@Test
	public void cityZipGivesThePlacesOfTheAnchorsCityByPage() {
		Address anchor = new Address();
		anchor.setCity("Rio de Janeiro");
		anchor.setProvince("RJ");
		NavFinderStatus status = new POIProxy().tlWithinCityZip(search(null, 9993, 1, 2, anchor), 5000);

		assertEquals(0, status.getStatus());
		// Three places match the anchor's city, and with 2 per page only one is on page 1, so
		// pages count from 0 here; the street carries the house number ahead of the name.
		assertEquals(3, status.getRawCount());
		assertEquals(Arrays.asList("Confeitaria Colombo"), names(status));
		Poi poi = status.getPois().get(0);
		assertEquals("Rio de Janeiro", poi.getCity());
		assertEquals("RJ", poi.getProvince());
		assertEquals("Centro", poi.getCounty());
		assertEquals("32 Rua Goncalves Dias", poi.getStreet());
	}

	@Test
	public void searchAroundAPointGivesTheBrandNearestFirst() {
		AreaSearchParam search = search("BROOK", 9993, 0, 10, brooklin());
		POIProxy proxy = new POIProxy();
		// Both methods take the same search and are expected to give the same list, nearest first.
		for (NavFinderStatus status : new NavFinderStatus[] {proxy.tlWithinLatLon(1000, search),
				proxy.tlWithinDistance(1000, search)}) {
			assertEquals(0, status.getStatus());
			assertEquals(Arrays.asList("Padaria Brooklin", "Brooklin Cafe", "Brooklin Grill"), names(status));
			// Distances are in km: the first place sits at the anchor, the others 0.44 and 0.94 km
			// away. The category 9993 asked for comes back as 993.
			assertEquals(0.0, status.getPois().get(0).getDistance(), 0.001);
			assertEquals(0.44, status.getPois().get(1).getDistance(), 0.01);
			assertEquals(0.94, status.getPois().get(2).getDistance(), 0.01);
			assertEquals(993, status.getPois().get(0).getCategoryId());
		}
	}

	@Test
	public void distanceIsReadBackUnderALocaleWithADecimalComma() {
		Locale locale = Locale.getDefault();
		// pt-BR formats decimals with a comma, so this checks the distance still comes back as
		// 0.44; the default locale is JVM-wide, hence the restore in finally.
		Locale.setDefault(new Locale("pt", "BR"));
		try {
			NavFinderStatus status = new POIProxy().tlWithinDistance(1000, search("BROOK", 9993, 0, 10, brooklin()));
			assertEquals(0.44, status.getPois().get(1).getDistance(), 0.01);
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void routeGivesThePlacesNearEachPointOnce() {
		List<PelririxPoint> route = Arrays.asList(new PelririxPoint(-23.6105, -46.6920, 600),
				new PelririxPoint(-23.6160, -46.6990, 600));
		// The two points lie about 940 m apart with 600 m circles, so the circles overlap; the
		// list is still expected to hold each place once, four in all.
		NavFinderStatus status = new POIProxy().tlWithinRoute(search("BROOK", 9993, 0, 10, brooklin()), route, 0);

		assertEquals(4, status.getRawCount());
		assertEquals(Arrays.asList("Padaria Brooklin", "Brooklin Cafe", "Brooklin Grill", "Pizzaria Brooklin"),
				names(status));
	}

	@Test
	public void airportByCityAndNameGivesTheAirportOfThatCity() {
		NavFinderStatus status = new POIProxy().tlPoiAirportByCityAndName("Sao Paulo", "Aeroporto de Congonhas");

		assertEquals(0, status.getStatus());
		assertEquals(Arrays.asList("Aeroporto de Congonhas"), names(status));
		Poi poi = status.getPois().get(0);
		assertEquals("Sao Paulo", poi.getCity());
		assertEquals("Campo Belo", poi.getCounty());
		assertEquals(4581, poi.getCategoryId());

		// A name not found in that city gives status 1 and no places.
		status = new POIProxy().tlPoiAirportByCityAndName("Sao Paulo", "Aeroporto Santos Dumont");
		assertEquals(1, status.getStatus());
		assertEquals(0, status.getPois().size());
	}

	@Test
	public void getPOIForALLSearchesByZipAndByBox() throws Exception {
		PelririxRequestParams zip = new PelririxRequestParams();
		zip.setRequestType(PelririxAPIPoiRequest.ZIP_REQUEST);
		// ApiServer matches a zip code as a prefix of the place's zipcode.
		zip.setZipcode("04621");
		assertEquals(Arrays.asList("Padaria Brooklin", "Drogaria Brooklin", "Padaria Central"),
				names(new PelririxAPIPoiRequest().getPOIForALL(zip)));

		PelririxRequestParams box = new PelririxRequestParams();
		box.setRequestType(PelririxAPIPoiRequest.BOX_REQUEST);
		// The box spans latitudes -23.0 to -22.95 and longitudes -43.2 to -43.1, as ApiServer's
		// bounds check reads the corners.
		box.setSe_lat("-23.0");
		box.setSe_lng("-43.1");
		box.setNw_lat("-22.95");
		box.setNw_lng("-43.2");
		assertEquals(Arrays.asList("Brooklin Lanches", "Padaria Copacabana", "Drogaria Copacabana"),
				names(new PelririxAPIPoiRequest().getPOIForALL(box)));
	}

	@Test
	public void searchFindingNothingHasStatusOne() {
		NavFinderStatus status = new POIProxy().tlWithinDistance(1000, search("NO SUCH BRAND", 9993, 0, 10, brooklin()));

		assertEquals(1, status.getStatus());
		assertEquals(0, status.getPois().size());
	}

	@Test
	public void categoryIdSplitsIntoCategoryAndSubcategory() {
		AreaSearchParam search = search(null, 1993000012L, 0, 0, new Address());
		// getParamObject is static and splits the combined id: 1993000012 gives category "993" and
		// subcategory "12", 9993 gives "993" with a null subcategory, and 99930 gives no category
		// at all.
		PelririxRequestParams param = POIProxy.getParamObject(search);
		assertEquals("993", param.getCategory_id());
		assertEquals("12", param.getSubcategory_id());

		search.setCategoryId(9993);
		param = POIProxy.getParamObject(search);
		assertEquals("993", param.getCategory_id());
		assertNull(param.getSubcategory_id());

		search.setCategoryId(99930);
		assertNull(POIProxy.getParamObject(search).getCategory_id());
	}
}
