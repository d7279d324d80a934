/*
 * Holds the inputs of one POI request as a plain mutable bean: an int request type and twenty-four
 * string fields that start out null, which the setters store as given with no parsing or checks.
 * POIProxy.getParamObject returns one of these filled from a search, and
 * PelririxAPIPoiRequest.getPOIForALL takes one. In POIProxyTest a zip search sets only the type
 * and zipcode, and a box search sets only the type and the four corner values. Numbers stay
 * strings, so any parsing happens wherever the values are read.
 */
package com.pelririx.apirequest.data;

import java.io.Serializable;

/**
 * Stores the parameters of a request to the Pelririx API
 *
 */
public class PelririxRequestParams implements Serializable {
	/**
	 * Chooses the kind of request; POIProxyTest sets it to PelririxAPIPoiRequest.ZIP_REQUEST or
	 * BOX_REQUEST. Left unset it is 0.
	 */
	private int requestType;
	private String country;
	private String state;
	private String city;
	private String street;
	private String number;
	private String district;
	private String lat;
	private String lng;
	private String zipcode;
	/**
	 * The four corners bound a box. In ApiServer's filter a place passes when its latitude lies
	 * from se_lat up to nw_lat and its longitude from nw_lng up to se_lng; with -23.0, -22.95,
	 * -43.2 and -43.1 that is a box of 0.05 by 0.1 degrees.
	 */
	private String se_lat;
	private String se_lng;
	private String nw_lat;
	private String nw_lng;
	private String term;
	/**
	 * ApiServer applies this radius, in metres, only when lat and lng are set too.
	 */
	private String radius_mt;
	/**
	 * POIProxy.getParamObject fills both from one combined category id: 1993000012 gives "993" and
	 * "12", while 9993 gives "993" with no subcategory, per POIProxyTest.
	 */
	private String category_id;
	private String subcategory_id;
	private String sort_by;
	private String order;
	private String rating;
	private String page;
	private String limit;
	private String user_id;
	private String type;

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getSe_lat() {
		return se_lat;
	}

	public void setSe_lat(String se_lat) {
		this.se_lat = se_lat;
	}

	public String getSe_lng() {
		return se_lng;
	}

	public void setSe_lng(String se_lng) {
		this.se_lng = se_lng;
	}

	public String getNw_lat() {
		return nw_lat;
	}

	public void setNw_lat(String nw_lat) {
		this.nw_lat = nw_lat;
	}

	public String getNw_lng() {
		return nw_lng;
	}

	public void setNw_lng(String nw_lng) {
		this.nw_lng = nw_lng;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public String getRadius_mt() {
		return radius_mt;
	}

	public void setRadius_mt(String radius_mt) {
		this.radius_mt = radius_mt;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getSubcategory_id() {
		return subcategory_id;
	}

	public void setSubcategory_id(String subcategory_id) {
		this.subcategory_id = subcategory_id;
	}

	public String getSort_by() {
		return sort_by;
	}

	public void setSort_by(String sort_by) {
		this.sort_by = sort_by;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
