package com.pelririx.apirequest.data;

import java.io.Serializable;

/**
 * Stores a point of a route and the radius to search around it
 *
 */
public class PelririxPoint implements Serializable {
	private Point point;
	private int radius;

	/**
	 * @param lat		The latitude, in degrees
	 * @param lon		The longitude, in degrees
	 * @param radius	The search radius, in metres
	 */
	public PelririxPoint(double lat, double lon, int radius) {
		this.point = new Point(lat, lon);
		this.radius = radius;
	}

	public Point getPoint() {
		return point;
	}

	public int getRadius() {
		return radius;
	}

	/**
	 * A latitude and longitude, in degrees
	 */
	public static class Point implements Serializable {
		private double lat;
		private double lon;

		public Point(double lat, double lon) {
			this.lat = lat;
			this.lon = lon;
		}

		public double lat() {
			return lat;
		}

		public double lon() {
			return lon;
		}
	}
}
