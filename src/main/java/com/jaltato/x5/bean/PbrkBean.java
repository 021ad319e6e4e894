/*
 * Carries one location row of a packing list as a Serializable value object whose fields are
 * reached only through matched getter and setter pairs. The setters store values as given, with no
 * validation. Numeric ids are longs, so unset ones read as 0, while both timestamps are kept as
 * plain Strings.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

/**
 * 货物装箱单位置信息
 */
public class PbrkBean implements Serializable {
	private long    rcpibId      ;// 收费编号
	private long    rcpibRcpiId  ;// 装箱单号
	private long    rcpibBdcId   ;// 堆场植入
	/**
	 * The yard code and name sit beside the numeric rcpibBdcId, and each has its own setter, so
	 * changing one does not update the other two.
	 */
	private String  rcpibBdcCode ;// 堆场编号
	private String  rcpibBdcName ;//堆场名
	private String  rcpibDesc    ;//描述
	private long    inputUserid  ;//操作用户
	private String inputDate   ;//操作时间
	/**
	 * inputUserid is a long while updtUserid is a String, so code that fills both must convert a
	 * user id differently for each field.
	 */
	private String updtUserid  ;//修改用户
	private String  updtDate     ;//修改时间

	public String getInputDate() {
		return inputDate   ;
	}

	public long getInputUserid() {
		return inputUserid ;
	}

	public String getRcpibBdcCode() {
		return rcpibBdcCode;
	}

	public long getRcpibBdcId() {
		return rcpibBdcId  ;
	}

	public String getRcpibBdcName() {
		return rcpibBdcName;
	}

	public String getRcpibDesc() {
		return rcpibDesc   ;
	}

	public long getRcpibId() {
		return rcpibId     ;
	}

	public long getRcpibRcpiId() {
		return rcpibRcpiId ;
	}

	public String getUpdtDate() {
		return updtDate    ;
	}

	public String getUpdtUserid() {
		return updtUserid  ;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate   ;
	}

	public void setInputUserid(long inputUserid) {
		this.inputUserid = inputUserid ;
	}

	public void setRcpibBdcCode(String rcpibBdcCode) {
		this.rcpibBdcCode = rcpibBdcCode;
	}

	public void setRcpibBdcId(long rcpibBdcId) {
		this.rcpibBdcId = rcpibBdcId   ;
	}

	public void setRcpibBdcName(String rcpibBdcName) {
		this.rcpibBdcName = rcpibBdcName;
	}

	public void setRcpibDesc(String rcpibDesc) {
		this.rcpibDesc = rcpibDesc     ;
	}

	public void setRcpibId(long rcpibId) {
		this.rcpibId = rcpibId         ;
	}

	public void setRcpibRcpiId(long rcpibRcpiId) {
		this.rcpibRcpiId = rcpibRcpiId ;
	}

	public void setUpdtDate(String updtDate) {
		this.updtDate = updtDate       ;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid   ;
	}

}
