/*
 * Stand-in for the host's com.telenav.j2me.datatypes.Stop, an address found
 * by the Telenav navigation server's address check. The host can't be had here.
 */
package com.telenav.j2me.datatypes;

public class Stop {
	public String country;
	public String state;
	public String city;
	public String county;
	public String firstLine;

	/** Latitude and longitude, in degrees x 100000 */
	public int lat;
	public int lon;
}
