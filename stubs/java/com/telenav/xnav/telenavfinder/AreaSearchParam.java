/*
 * Stand-in for the host's com.telenav.xnav.telenavfinder.AreaSearchParam, the
 * parameters of a POI search in the Telenav navigation server. The host can't
 * be had here.
 */
package com.telenav.xnav.telenavfinder;

import com.televigation.db.address.Address;

public class AreaSearchParam {
	private Address anchor;
	private String brandName;
	private long categoryId;
	private int pageNumber;
	private int maxResultCount;
	private boolean rawCountNeeded;

	public Address getAnchor() {
		return anchor;
	}

	public void setAnchor(Address anchor) {
		this.anchor = anchor;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getMaxResultCount() {
		return maxResultCount;
	}

	public void setMaxResultCount(int maxResultCount) {
		this.maxResultCount = maxResultCount;
	}

	public void setRawCountNeeded(boolean rawCountNeeded) {
		this.rawCountNeeded = rawCountNeeded;
	}
}
