/*
 * Wraps a single long damage code in a serializable object; an unset code reads as 0.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

/**
 * 装箱残损明细表
 */
public class PpartBean implements Serializable {
	private long rcpipBrockenPart;//残损情况代码

	public long getRcpipBrockenPart() {
		return rcpipBrockenPart;
	}

	public void setRcpipBrockenPart(long rcpipBrockenPart) {
		this.rcpipBrockenPart = rcpipBrockenPart;
	}



}
