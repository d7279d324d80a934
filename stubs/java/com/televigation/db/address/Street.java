/*
 * Stand-in for the host's com.televigation.db.address.Street of the Telenav
 * navigation server, which makes the first line of an address. The host can't
 * be had here.
 */
package com.televigation.db.address;

public class Street {
	private String number;
	private String streetName;
	private String xstreetName;

	public Street() {
	}

	public Street(String number, String streetName) {
		this.number = number;
		this.streetName = streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public void setXstreetName(String xstreetName) {
		this.xstreetName = xstreetName;
	}

	/**
	 * @return the street with its number, or the street and its cross street
	 *         ("A &amp; B"), leaving out what is null
	 */
	public String getFirstLine() {
		StringBuffer line = new StringBuffer();
		if (number != null) {
			line.append(number);
		}
		if (streetName != null) {
			line.append(line.length() > 0 ? " " : "").append(streetName);
		}
		if (xstreetName != null) {
			line.append(line.length() > 0 ? " & " : "").append(xstreetName);
		}
		return line.toString();
	}
}
