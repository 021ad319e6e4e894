/*
 * Pairs two strings, col0 and col1, in a serializable object set through the constructor or
 * setters; the class itself gives neither column a meaning.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class TypeBean implements Serializable {
	private String col0;
	private String col1;

	public TypeBean(String col0, String col1) {
		this.col0 = col0;
		this.col1 = col1;
	}

	public String getCol0() {
		return col0;
	}

	public String getCol1() {
		return col1;
	}

	public void setCol0(String col0) {
		this.col0 = col0;
	}

	public void setCol1(String col1) {
		this.col1 = col1;
	}
}
