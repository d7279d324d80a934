package com.pelririx.apirequest.proxy;

import com.pelririx.apirequest.data.PelririxPOIData;

import java.util.Comparator;

/**
 * Sorts by name using case-sensitive String.compareTo. Both names must be non-null.
 */
class PelririxPoiNameComparator implements Comparator<PelririxPOIData> {
	/**
	 * Implements compare: A the 1st input argument and B the 2nd.
	 * @return int: the lexicographic comparison of the names of A and B
	 */
	@Override
	public int compare(PelririxPOIData A, PelririxPOIData B) {
		return A.name.compareTo(B.name);
	}
}
