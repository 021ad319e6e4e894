/*
 * Groups a place's address, telephone and one extra string into a serializable object, filled by
 * the constructor and changeable through setters.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class ShowInfoBean implements Serializable {
	private String placeAddr;
	private String placeTel;
	private String placeStr;

	/**
	 * The order is address, telephone, then string; all three are Strings, so swapped arguments
	 * still compile but land in the wrong fields.
	 */
	public ShowInfoBean(String placeAddr, String placeTel, String placeStr) {
		this.placeTel = placeTel;
		this.placeAddr = placeAddr;
		this.placeStr = placeStr;
	}

	public String getPlaceAddr() {
		return placeAddr;
	}

	public String getPlaceStr() {
		return placeStr;
	}

	public String getPlaceTel() {
		return placeTel;
	}

	public void setPlaceAddr(String placeAddr) {
		this.placeAddr = placeAddr;
	}

	public void setPlaceStr(String placeStr) {
		this.placeStr = placeStr;
	}

	public void setPlaceTel(String placeTel) {
		this.placeTel = placeTel;
	}
}
