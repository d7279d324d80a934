/*
 * Stand-in for the host's com.telenav.xnav.telenavfinder.NavFinderStatus, the
 * answer of a POI search in the Telenav navigation server. The host can't be
 * had here.
 */
package com.telenav.xnav.telenavfinder;

import com.televigation.db.poi.Poi;

import java.util.ArrayList;
import java.util.List;

public class NavFinderStatus {
	private int status;
	private int rawCount;
	private List<Poi> pois = new ArrayList<Poi>();

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getRawCount() {
		return rawCount;
	}

	public void setRawCount(int rawCount) {
		this.rawCount = rawCount;
	}

	public void addPoi(Poi poi) {
		pois.add(poi);
	}

	public List<Poi> getPois() {
		return pois;
	}
}
