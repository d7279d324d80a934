/*
 * Declares the POI searches that return a NavFinderStatus: around a city or zip, around a
 * coordinate, within a distance, along a list of route points, and airports by city and name.
 */
package com.pelririx.apirequest.proxy;

import com.pelririx.apirequest.data.PelririxPoint;
import com.telenav.xnav.telenavfinder.AreaSearchParam;
import com.telenav.xnav.telenavfinder.NavFinderStatus;

import java.util.List;

public interface VIVOPOIRequestInterface {
	
	public NavFinderStatus tlWithinCityZip(AreaSearchParam areaSearchItem, int radius);


	public NavFinderStatus tlWithinLatLon(int interval, AreaSearchParam areaSearchItem);

	public NavFinderStatus tlWithinDistance(int interval, AreaSearchParam areaSearchItem);

	public NavFinderStatus tlWithinRoute(AreaSearchParam areaSearchItem, List<PelririxPoint> pelririxPointList, int interval);

	public NavFinderStatus tlPoiAirportByCityAndName(String city, String airportName);

}
