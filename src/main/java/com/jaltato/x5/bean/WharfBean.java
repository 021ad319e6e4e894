/*
 * Pairs a code and a name, set together by the constructor and changeable separately by setters,
 * as one serializable list item.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

/**
 * 码头代码列表
 */
public class WharfBean implements Serializable {
	private String ptrCode;//  堆场编号
	private String ptrName;// 堆场名称

	/**
	 * Takes the code first and the name second; both are Strings, so swapped arguments are not
	 * caught at compile time.
	 */
	public WharfBean(String ptrCode, String ptrName) {
		this.ptrCode = ptrCode;
		this.ptrName = ptrName;
	}

	public String getPtrCode() {
		return ptrCode;
	}

	public String getPtrName() {
		return ptrName;
	}

	public void setPtrCode(String ptrCode) {
		this.ptrCode = ptrCode;
	}

	public void setPtrName(String ptrName) {
		this.ptrName = ptrName;
	}

}
