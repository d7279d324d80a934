/*
 * Implements the POI searches by turning an AreaSearchParam into PelririxRequestParams
 * (getParamObject), fetching PelririxPOIData through PelririxAPIPoiRequest, and converting hits
 * into Poi objects (poiData) inside a NavFinderStatus. The lat/lon and distance searches keep
 * names containing the brand name, measure the distance from the anchor with calculateDistance and
 * sort nearest first. The route search merges several point queries without sorting, and the city
 * search filters by city instead. Each search returns one page of maxResultCount entries and sets
 * status 0 on a non-empty result, 1 otherwise.
 */
package com.pelririx.apirequest.proxy;

import com.pelririx.apirequest.data.AddressData;
import com.pelririx.apirequest.data.PelririxPOIData;
import com.pelririx.apirequest.data.PelririxPoint;
import com.pelririx.apirequest.data.PelririxRequestParams;
import com.pelririx.apirequest.exception.AddressException;
import com.pelririx.apirequest.exception.PoiException;
import com.pelririx.apirequest.requests.AddressRequest;
import com.pelririx.apirequest.requests.PelririxAPIPoiRequest;
import com.pelririx.apirequest.util.ApplicationProperties;
import com.telenav.xnav.telenavfinder.AreaSearchParam;
import com.telenav.xnav.telenavfinder.NavFinderStatus;
import com.televigation.db.address.Address;
import com.televigation.db.address.Street;
import com.televigation.db.poi.Poi;
import com.televigation.log.TVCategory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class POIProxy implements VIVOPOIRequestInterface {

	public static final long KM = 1000; // Kilometer to meter
	
	/**
	 * Sent as the country of every request built by getParamObject, whatever the anchor's own
	 * country is.
	 */
	public static final String COUNTRY = "br";

	// ////////////////////////////////////////////////////////////////////////
	// Constants used in Distance Calculation //
	// //////////////////////////////////////////////////////////////////////
	private final static double DEGTORAD = 0.01745329252;
	/**
	 * DEGTORAD is pi/180. EARTH_RADIUS is one hundredth of 6378.137 km: dividing by dKM (0.01) in
	 * calculateDistance restores kilometres, while dividing by dMILE (0.016) gives about 3986
	 * units per radian.
	 */
	private final static double EARTH_RADIUS = 63.78137; // earth radius
	// 6378.137km
	public static final double dKM = 0.01;
	public static final double dMILE = 0.016;

	public static final String DEFAULT_RADIUS = "8048";
	/**
	 * Request-type codes passed to setRequestType: tlWithinCityZip sends ADDRESS_REQUEST, and the
	 * lat/lon, distance and route searches send POINT_REQUEST.
	 */
	public static final int ADDRESS_REQUEST = 1;
	public static final int POINT_REQUEST = 2;
	public static final int ZIP_REQUEST = 3;
	public static final int BOX_REQUEST = 4;
	/**
	 * getParamObject splits a ten-digit category id into a category and a sub-category; a
	 * four-digit id carries only a category.
	 */
	public static final int FULL_CATEGORYID_LENGTH = 10; 
	public static final int PARENT_CATEGORYID_LENGTH = 4;
	/**
	 * These null defaults are copied into the order, page, rating, sort, type and user fields of
	 * every request.
	 */
	public static final String DEFAULT_ORDER = null;
	public static final String DEFAULT_PAGE = null;
	public static final String DEFAULT_RATING = null;
	public static final String DEFAULT_SORT = null;
	public static final String DEFAULT_TYPE = null;
	public static final String DEFAULT_USER = null;

	protected static TVCategory logger = (TVCategory) TVCategory.getInstance("com.telenav.j2me.server.webproxy.PelririxPOIProxy");
	
	/**
	 * Searches around the anchor address, then keeps only POIs whose city contains the anchor's
	 * city, ignoring case. The raw count and paging apply to the filtered list, and every Poi gets
	 * distance 0.0. The anchor's city must be non-null, because filterPOIByCity upper-cases it.
	 */
	@Override
	public NavFinderStatus tlWithinCityZip(AreaSearchParam areaSearchItem, int radius_mt) {
		String maxListSize = ApplicationProperties.getInstance().getStringValue("maxListSize");
		int pageNum = areaSearchItem.getPageNumber();
		int maxCount = areaSearchItem.getMaxResultCount();
		
		String distance_mt = "";
		try{
			distance_mt = String.valueOf(radius_mt);
		}catch(Exception e){
			distance_mt = DEFAULT_RADIUS;
		}
		
		PelririxRequestParams param = getParamObject(areaSearchItem);		
		param.setLimit(maxListSize);
		param.setRadius_mt(distance_mt);
		param.setRequestType(ADDRESS_REQUEST);
		
		NavFinderStatus status = new NavFinderStatus();
		List result_list = null;
		try {
			logger.debug("------------ new PelririxAPIPoiRequest ----------------");
			result_list = new PelririxAPIPoiRequest().getPOIForALL(param);
		} catch (PoiException e) {
			logger.error("PoiException:error code:" + e.code, e);
		}
		
		if (result_list != null && result_list.size() > 0) {
			// Because result_list is reassigned here, the status check below tests the filtered
			// list, so status is 1 when the API returned POIs but none were in the city.
			result_list = filterPOIByCity(result_list, areaSearchItem.getAnchor().getCity());
			status.setRawCount(result_list.size());
			
			// Pages are fixed-size windows: with pageNum 2 and maxCount 10 the loop takes indices
			// 20 to 29, stopping early if the list is shorter.
			for (int i = pageNum * maxCount; i < result_list.size() && i < (pageNum + 1) * maxCount; i++) {
				PelririxPOIData data = (PelririxPOIData) result_list.get(i);
				status.addPoi(poiData(data, 0.0));
			}
		}

		if (result_list != null && result_list.size() > 0) {
			status.setStatus(0);
		} else {
			status.setStatus(1);
		}
		return status;
	}

	
	/**
	 * Copies the API record into a Poi and builds the street line from number and name. The
	 * category id is set only when catID is non-empty and is not the text "null".
	 */
	private Poi poiData(PelririxPOIData data, double distance) {
		Poi poi = new Poi();

		poi.setCountry(data.country);
		poi.setProvince(data.state);
		poi.setCounty(data.district);
		poi.setCity(data.city);
		poi.setPostalCode(data.areacode);
		Street street = new Street(data.streetNumber, data.street);
		poi.setStreet(street.getFirstLine());
		poi.setLat(data.latitude);
		poi.setLon(data.longitude);
		poi.setBrandName(data.name);
		poi.setPhone(data.phonenumber);
		poi.setDistance(distance);
		if(data.catID!=null && data.catID.length()!=0 && !data.catID.equalsIgnoreCase("null")){
		poi.setCategoryId(Integer.parseInt(data.catID));
		}
		return poi;
	}

	/**
	 * Queries POIs within the interval radius of the anchor coordinates and keeps those whose name
	 * contains the brand name, ignoring case. It computes each one's distance in kilometres from
	 * the anchor, sorts them nearest first and returns the requested page.
	 */
	@Override
	public NavFinderStatus tlWithinLatLon(int interval, AreaSearchParam areaSearchItem) {
		
		String maxListSize = ApplicationProperties.getInstance().getStringValue("maxListSize");
		Address anchorAddress = areaSearchItem.getAnchor();
		int pageNum = areaSearchItem.getPageNumber();
		int maxCount = areaSearchItem.getMaxResultCount();
	
		double latitude = anchorAddress.getLat();
		double longitude = anchorAddress.getLon();
		String radius = "";
		try {
			radius = String.valueOf(interval);
		} catch (Exception e) {
			radius = DEFAULT_RADIUS;
		}
		
		
		String key = areaSearchItem.getBrandName();
		// logger
		if (logger.isDebugEnabled()) {
			logger.debug("latitude>" + latitude + ",longitude>" + longitude);
		}
		NavFinderStatus status = new NavFinderStatus();
		
		List resultList = null;
		PelririxRequestParams param = getParamObject(areaSearchItem);
		param.setLimit(maxListSize);
		param.setRadius_mt(radius);
		param.setRequestType(POINT_REQUEST);
		param.setLat(latitude+"");
		param.setLng(longitude+"");
		try {
			logger.debug("------------ new PelririxAPIPoiRequest ----------------");
			resultList = new PelririxAPIPoiRequest().getPOIForALL(param);
		} catch (PoiException e) {
			logger.error("AddressException:error code:" + e.code, e);
		}
		
		List poiList = new ArrayList();
		if ((resultList != null) && (resultList.size() > 0)) {
			for (int i = 0; i < resultList.size(); i++) {
				PelririxPOIData data = (PelririxPOIData) resultList.get(i);
				logger.debug(data.name + "," + data.street + "," + data.streetNumber + " - "
						+ data.city + " - " + data.state + " (" + data.latitude + "|"
						+ data.longitude + ")");
				
				if(data.name!=null){
				// Matching is a case-insensitive substring test, so the brand "BROOK" keeps a POI
				// named "Brooklyn Pizza"; POIs without a name are never kept.
				if(data.name.toUpperCase().indexOf(key.toUpperCase())!=-1){
					double distance = calculateDistance(data.latitude, data.longitude, latitude, longitude, dKM);
					poiList.add(poiData(data, distance));
					// The raw count is the number of brand matches before paging.
					status.setRawCount(poiList.size());
				}}
			}
				// Sorting must happen before paging so that each page holds the next-nearest POIs.
				Collections.sort(poiList, new ApontadordistanceComparator());
			
			for (int i = pageNum * maxCount; i < poiList.size() && i < (pageNum + 1) * maxCount; i++) {
				Poi poiObj = (Poi) poiList.get(i);
				status.addPoi(poiObj);
			}

		}
		if (resultList != null && poiList.size() > 0) {
			status.setStatus(0);
		} else {
			status.setStatus(1);
		}
		return status;
	}

	@Override
	public NavFinderStatus tlWithinDistance(int interval, AreaSearchParam areasearchitem) {
		String maxListSize = ApplicationProperties.getInstance().getStringValue("maxListSize");
		Address anchorAddress = areasearchitem.getAnchor();
		double lat = anchorAddress.getLat();
		double lon = anchorAddress.getLon();		
		String latitude = String.valueOf(lat);
		String longitude = String.valueOf(lon);
		String radius = null;
		
		String key = areasearchitem.getBrandName();
		int pageNum = areasearchitem.getPageNumber();
		int maxCount = areasearchitem.getMaxResultCount();
		
		// logger
		if (logger.isDebugEnabled()) {
			logger.debug("latitude>" + latitude + ",longitude>" + longitude);
		}
		NavFinderStatus status = new NavFinderStatus();
		
		List resultList = null;
		try {
			radius = String.valueOf(interval);
		} catch (Exception e) {
			radius = DEFAULT_RADIUS;
		}

		PelririxRequestParams param = getParamObject(areasearchitem);		
		param.setLimit(maxListSize);
		param.setRadius_mt(radius);
		param.setRequestType(POINT_REQUEST);
		param.setLat(lat+"");
		param.setLng(lon+"");
		try {
			logger.debug("------------ new PelririxAPIPoiRequest ----------------");
			resultList = new PelririxAPIPoiRequest().getPOIForALL(param);
		} catch (PoiException e) {
			logger.error("POIException:error code:" + e.code, e);
		}
		
		List poiList = new ArrayList();
		if (resultList != null) {
			for (int i = 0; i < resultList.size(); i++) {
				PelririxPOIData data = (PelririxPOIData) resultList.get(i);
				logger.debug(data.name + "," + data.street + "," + data.streetNumber + " - "
						+ data.city + " - " + data.state + " (" + data.latitude + "|"
						+ data.longitude + ")");
				if(data.name!=null){
				if(data.name.toUpperCase().indexOf(key.toUpperCase())!=-1){
					
					double distance = calculateDistance(data.latitude, data.longitude, lat, lon, dKM);
					poiList.add(poiData(data, distance));
					status.setRawCount(poiList.size());
				}}
			}
				Collections.sort(poiList, new ApontadordistanceComparator());
			
			for (int i = pageNum * maxCount; i < poiList.size() && i < (pageNum + 1) * maxCount; i++) {
				Poi poiObj = (Poi) poiList.get(i);
				status.addPoi(poiObj);
			}
		}
		if (resultList != null && poiList.size() > 0) {
			status.setStatus(0);
		} else {
			status.setStatus(1);
		}

		return status;
	}

	/**
	 * Queries each route point in turn with that point's own coordinates and radius. It merges
	 * into one list the records whose name contains the brand name and that the list does not
	 * already contain. Distances are measured from the anchor, not from the route point, and the
	 * list keeps query order rather than being sorted.
	 */
	@Override
	public NavFinderStatus tlWithinRoute(AreaSearchParam areaSearchItem, List<PelririxPoint> pelririxPointList, int interval) {
		int maxListSize = ApplicationProperties.getInstance().getIntegerValue("maxListSize");
		NavFinderStatus status = new NavFinderStatus();
		
		Address anchorAddress = areaSearchItem.getAnchor();
		double lat = anchorAddress.getLat();
		double lon = anchorAddress.getLon();
		String key = areaSearchItem.getBrandName();
		int pageNum = areaSearchItem.getPageNumber();
		int maxCount = areaSearchItem.getMaxResultCount();
		
		PelririxRequestParams param = getParamObject(areaSearchItem);
		param.setLimit(maxListSize+"");
		param.setRequestType(POINT_REQUEST);
		// These anchor coordinates are replaced by each route point's coordinates before any
		// request is sent.
		param.setLat(lat+"");
		param.setLng(lon+"");
		
		List resultList = null;
		List poiList = new ArrayList();
		boolean listFull = false;
		for (Iterator iterator = pelririxPointList.iterator(); iterator.hasNext();) {
			PelririxPoint pelririxPoint = (PelririxPoint) iterator.next();
			try {
				param.setLat(pelririxPoint.getPoint().lat()+"");
				param.setLng(pelririxPoint.getPoint().lon()+"");
				param.setRadius_mt(pelririxPoint.getRadius()+"");
				
				resultList = new PelririxAPIPoiRequest().getPOIForALL(param);
				for (Iterator poiIterator = resultList.iterator(); poiIterator.hasNext();) {
					PelririxPOIData poiData = (PelririxPOIData) poiIterator.next();
					// Records returned by overlapping route points are skipped through contains,
					// which relies on PelririxPOIData equality.
					if (!poiList.contains(poiData) && poiData.name != null
							&& poiData.name.toUpperCase().indexOf(key.toUpperCase()) != -1){
						poiList.add(poiData);
					}
				}
				// The limit is checked only after a route point's whole batch is merged, so the
				// list can grow past maxListSize. Once the limit is reached, later route points
				// are not queried.
				if(poiList.size()>=maxListSize)
				{
					listFull = true;
					break;
				}
			} catch (PoiException e) {
				// A failure for one route point is logged, and the loop moves on to the next
				// point.
				logger.debug("POIException:error code:" + e.code);
			}
			if(listFull==true)
				break;
		}
		resultList = poiList; 
		if ((resultList != null) && (resultList.size() > 0)) {
			status.setRawCount(resultList.size());
			for (int i = pageNum * maxCount; i < resultList.size() && i < (pageNum + 1) * maxCount; i++) {
				PelririxPOIData data = (PelririxPOIData) resultList.get(i);
				logger.debug(new StringBuilder().append(data.name).append(",").append(data.street).append(" - ").append(data.city)
						.append(" - ").append(" (").append(data.latitude).append("|").append(data.longitude).append(")").toString());
				
				double distance = calculateDistance(data.latitude, data.longitude, lat, lon, dKM);
				status.addPoi(poiData(data, distance));
			}
		}


		// Status here depends on the page actually returned, so a page number past the end gives
		// status 1 even when matches exist.
		if (status.getPois() != null && status.getPois().size() > 0) {
			status.setStatus(0);
		} else {
			status.setStatus(1);
		}

		return status;
	}

	/**
	 * Looks up airports through AddressRequest, using the category, language and country from
	 * configuration. When a city is given, each result's city is parsed with parseCity and kept
	 * only if one name contains the other, ignoring case. The kept result's city and county then
	 * come from the parsed parts.
	 */
	@Override
	public NavFinderStatus tlPoiAirportByCityAndName(
			String city, String airportName) {

		String maxListSize = "" ;
		String airportCategory = "";
		NavFinderStatus status = null;
		List resultList = null;
		ApplicationProperties props = ApplicationProperties.getInstance();

		maxListSize = props.getStringValue("maxListSize");
		airportCategory = props.getStringValue("airportCategory");
		String geoLang = props.getStringValue("GEOLANG");
		String countryFromConfig = props.getStringValue("COUNTRY");
		status = new NavFinderStatus();

		try {
			// maxListSize must hold an integer, because it is parsed here with Integer.parseInt.
			resultList = new AddressRequest().getAirportWithinCityZip(geoLang, countryFromConfig, null ,city, null, airportCategory, airportName, Integer.parseInt(maxListSize));
		} catch (AddressException e) {
			logger.debug("AddressException:error code:" + e.code);
		}

		if ((resultList != null) && (resultList.size() > 0)) {
			for (int i = 0; i < resultList.size(); i++) {
				AddressData addressData = (AddressData) resultList.get(i);
				Poi poi = new Poi();
				poi.setCountry(addressData.country);
				poi.setProvince(addressData.county);
				String[] cityAry;
				if ((city != null) && (city.length() > 0)) {
					cityAry = new AddressCaptureProxy().parseCity(addressData.city);
					if(logger.isDebugEnabled())
						logger.debug("addressData.city="+addressData.city);
					// Containment is checked both ways, so a query "Alpha" matches a result city
					// "Alpha Beta", and a query "Alpha Beta" matches "Alpha".
					boolean isCityNotTheSame = (cityAry[0].toUpperCase().indexOf(city.trim().toUpperCase()) == -1 && city.trim().toUpperCase().indexOf(cityAry[0].toUpperCase()) == -1);
					
					if ((cityAry == null) || isCityNotTheSame){
						continue;
					}

					poi.setCity(cityAry[0]);
					poi.setCounty(cityAry[1]);
				} else {
					poi.setCity(addressData.city);
				}
				poi.setPostalCode(addressData.areacode);
				poi.setStreet(new Street(addressData.number, addressData.street).getFirstLine());
				poi.setLat(addressData.latitude);
				poi.setLon(addressData.longitude);
				poi.setBrandName(addressData.brandname);
				String categoryIdStr = addressData.categoryId;
				if (categoryIdStr != null)
					poi.setCategoryId(Long.parseLong(categoryIdStr));
				status.addPoi(poi);
			}
		}

		// Status follows the raw result count, so it is 0 even if the city check skipped every
		// entry.
		if ((resultList != null) && (resultList.size() > 0))
			status.setStatus(0);
		else {
			status.setStatus(1);
		}
		return status;
	}

	
	/**
	 * 
	 * Calculate the distance between two points according to the longitude and
	 * latitude
	 * 
	 * @param latitudeA
	 * @param longitudeA
	 * @param latitudeB
	 * @param longitudeB
	 * @param kmMileFlag
	 * @return dist
	 */

	private static double calculateDistance(double latitudeA, double longitudeA,double latitudeB, double longitudeB, double kmMileFlag) {
		// Spherical law of cosines: the central angle in radians scaled by EARTH_RADIUS. For two
		// points one degree of latitude apart on one meridian this gives 0.0174533 × 63.78137 ≈
		// 1.11319, and dividing by dKM yields 111.319, rounded to 111.32.
		double greatCircleDistance = Math.acos(Math.sin(latitudeA * DEGTORAD)* Math.sin(latitudeB * DEGTORAD) +
						         Math.cos(latitudeA * DEGTORAD)* Math.cos(latitudeB * DEGTORAD) *
						         Math.cos((longitudeA - longitudeB) *DEGTORAD)) * EARTH_RADIUS;
		
		double distance = greatCircleDistance/kmMileFlag; 
		// Locale.ROOT keeps '.' as the decimal separator, so the formatted text parses back with
		// Double.parseDouble; the pattern rounds to at most two decimals.
		DecimalFormat df = new DecimalFormat("############.##", new DecimalFormatSymbols(Locale.ROOT)); 
		return Double.parseDouble(df.format(distance));
	}

	/**
	 * Command-line run of tlWithinDistance: the args are anchor latitude, longitude and radius. It
	 * searches brand "BROOK" in category 9993, which becomes category 993 in the request, and
	 * prints page 0 of up to ten results.
	 */
	public static void main(String[] args) {

		AreaSearchParam searchParam = new AreaSearchParam();

		searchParam.setCategoryId(9993L);
		searchParam.setBrandName("BROOK");
		searchParam.setRawCountNeeded(true);

		Address anchor = new Address();
		anchor.setLat(Double.parseDouble(args[0]));
		anchor.setLon(Double.parseDouble(args[1]));
		searchParam.setAnchor(anchor);
		searchParam.setPageNumber(0);
		searchParam.setMaxResultCount(10);

		NavFinderStatus status = new POIProxy().tlWithinDistance(Integer.parseInt(args[2]), searchParam);
		System.out.println("status=" + status.getStatus() + ", raw count=" + status.getRawCount());
		for (int i = 0; i < status.getPois().size(); i++) {
			Poi poi = (Poi) status.getPois().get(i);
			System.out.println(poi.getBrandName() + ", " + poi.getStreet() + ", " + poi.getCity() + ", " + poi.getDistance() + " km");
		}
	}

	
	/* Filter the POIs by city. */
	private static List<PelririxPOIData> filterPOIByCity(List<PelririxPOIData> PoiList, String city) {
		// Keeps, in order, the POIs whose city contains the given city after both are upper-cased;
		// every POI must have a non-null city.
		List<PelririxPOIData> filteredPOIs = new ArrayList<PelririxPOIData>();
		String cityName_upCase = city.toUpperCase();
		for (int i = 0; i < PoiList.size(); i++) {
			PelririxPOIData tmpPOI = PoiList.get(i);
			String poiCity_upCase = tmpPOI.city.toUpperCase();
			logger.debug("==:"+poiCity_upCase);
			if (poiCity_upCase.contains(cityName_upCase)) {
				filteredPOIs.add(tmpPOI);
			}
		}
		return filteredPOIs;
	}
	
	/**
	 * Builds the request parameters shared by all searches from the anchor address, brand name and
	 * category. With no anchor it returns parameters with nothing set. Callers afterwards
	 * overwrite the limit, radius and request type, and often the coordinates.
	 */
	public static PelririxRequestParams getParamObject(AreaSearchParam areaSearchItem){
		PelririxRequestParams param = new PelririxRequestParams();
		
		Address anchorAddress = areaSearchItem.getAnchor();
		if(anchorAddress==null)
			return param;
		
		String state = anchorAddress.getProvince();
		String city = anchorAddress.getCity();
		String zipCode = anchorAddress.getPostalCode();
		long category = areaSearchItem.getCategoryId();
		String street = anchorAddress.getStreet();
		String brandName = areaSearchItem.getBrandName();
		
		// split the category id into category and sub-category
		if(category!=-1){
		String catID=String.valueOf(category);		
		// A ten-digit id such as 1234567890 drops its first digit: characters 1 to 3 give category
		// 234 and the remaining six give sub-category 567890. Parts that parse to zero are left
		// unset, and ids of any other length set no category.
		if(catID!=null && catID.length()==FULL_CATEGORYID_LENGTH){
         String newCategoryID = catID.substring(1,PARENT_CATEGORYID_LENGTH);
         String newSubCategoryId = catID.substring(PARENT_CATEGORYID_LENGTH);
         try {
			int cat=Integer.parseInt(newCategoryID);	
			int subcat=Integer.parseInt(newSubCategoryId);
			if(cat!=0)
			param.setCategory_id(String.valueOf(cat));	
			if(subcat!=0)
			param.setSubcategory_id(String.valueOf(subcat));	
			
		} catch (Exception e) {
			logger.debug("POIException Category Exception:error code:" + e);
		}
		
       }else if(catID!=null && catID.length()==PARENT_CATEGORYID_LENGTH){
         // A four-digit id such as 9993 drops its first digit, giving category 993.
         String newCategoryID=catID.substring(1);
          try {
			int cat=Integer.parseInt(newCategoryID);	
			if(cat!=0)
			param.setCategory_id(String.valueOf(cat));	
			
			} catch (Exception e) {
			logger.debug("POIException Category Exception:error code:" + e);
		   }		
      }
}
	
		// The term sent to the API is the brand name, and the country is always COUNTRY.
		param.setCity(city);
		param.setCountry(COUNTRY);
		param.setDistrict(anchorAddress.getCounty());
		param.setLat(String.valueOf(anchorAddress.getLat()));
		param.setLng(String.valueOf(anchorAddress.getLon()));
		param.setOrder(DEFAULT_ORDER);
		param.setPage(DEFAULT_PAGE);
		param.setRating(DEFAULT_RATING);
		param.setSort_by(DEFAULT_SORT);
		param.setState(state);
		param.setStreet(street);
		param.setTerm(brandName);
		param.setType(DEFAULT_TYPE);
		param.setUser_id(DEFAULT_USER);
		param.setZipcode(zipCode);
		
		return param;
	}

}
