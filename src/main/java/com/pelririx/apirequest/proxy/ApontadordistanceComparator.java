package com.pelririx.apirequest.proxy;

import com.televigation.db.poi.Poi;

import java.util.Comparator;

/**
 * Sorts POIs by ascending distance. Double.compare places NaN after every number.
 */
class ApontadordistanceComparator implements Comparator<Poi> {
	/**
	 * Implements compare: A the 1st input argument and B the 2nd.
	 * @return int:
	 *		<POSITIVE>:	B is closer
	 *		0:			A == B
	 *		<NEGATIVE>	A is closer
	 */
	@Override
	public int compare(Poi A, Poi B) {
		return Double.compare(A.getDistance(), B.getDistance());
	}
}
