/*
 * Serializable plain holder for one record of the kind named in the class comment. Every field is
 * private and reached only through a matching getter and setter. Nothing here validates, converts
 * or derives a value. String fields start as null and long fields as 0 until a setter runs, so a
 * consumer cannot tell an unset id from a real 0. No serialVersionUID is declared, so the
 * serialized form follows this exact field list, and adding, removing or retyping a field changes
 * it.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

/**修箱申请*/
public class EirOrderChangeBean implements Serializable{
	private String approveMemo;
	private String billNbr;
	private String cntrNo;
	private String cntrSizeCode;
	private String cntrTypeCode;
	private long edaId;
	/**
	 * Status is held twice, as this long and as the String edaStatusCode below. The setters never
	 * sync them, so whoever fills the bean must set both consistently.
	 */
	private long edaStatus;
	private String edaStatusCode;
	private long imageNum;//图片数量
	/**
	 * The date is kept as a String, and no format is parsed or checked here.
	 */
	private String inputDate;

	private String ownerCode;
	/**
	 * rtnPlaceCode, rtnPlaceId, rtnPlaceStr, rtnPlaceAddr and rtnPlaceTel are all set
	 * independently. Nothing here ties the code or id to the address and phone text.
	 */
	private String rtnPlaceCode;

	private String rtnPlaceStr;
	private String sealNo;
	private String trustCode;
	private String vesselEname;
	private String voyageNo;
	private String ptrName;
	/**
	 * receiptId is a long, so an absent value reads as 0 rather than null.
	 */
	private long receiptId;
	private long rtnPlaceId;
	private String rtnPlaceAddr;//返修地点地址
	private String rtnPlaceTel;//返修地点电话
	private String truckNo;
	public String getApproveMemo() {
		return approveMemo;
	}
	public String getBillNbr() {
		return billNbr;
	}
	public String getCntrNo() {
		return cntrNo;
	}
	public String getCntrSizeCode() {
		return cntrSizeCode;
	}
	public String getCntrTypeCode() {
		return cntrTypeCode;
	}
	public long getEdaId() {
		return edaId;
	}
	public long getEdaStatus() {
		return edaStatus;
	}
	public String getEdaStatusCode() {
		return edaStatusCode;
	}
	public long getImageNum() {
		return imageNum;
	}
	public String getInputDate() {
		return inputDate;
	}
	public String getOwnerCode() {
		return ownerCode;
	}
	public String getPtrName() {
		return ptrName;
	}
	public long getReceiptId() {
		return receiptId;
	}
	public String getRtnPlaceAddr() {
		return rtnPlaceAddr;
	}
	public String getRtnPlaceCode() {
		return rtnPlaceCode;
	}
	public long getRtnPlaceId() {
		return rtnPlaceId;
	}
	public String getRtnPlaceStr() {
		return rtnPlaceStr;
	}
	public String getRtnPlaceTel() {
		return rtnPlaceTel;
	}
	public String getSealNo() {
		return sealNo;
	}
	public String getTruckNo() {
		return truckNo;
	}
	public String getTrustCode() {
		return trustCode;
	}
	public String getVesselEname() {
		return vesselEname;
	}
	public String getVoyageNo() {
		return voyageNo;
	}
	/**
	 * Setters store the argument as given, including null or an empty string.
	 */
	public void setApproveMemo(String approveMemo) {
		this.approveMemo = approveMemo;
	}
	public void setBillNbr(String billNbr) {
		this.billNbr = billNbr;
	}
	public void setCntrNo(String cntrNo) {
		this.cntrNo = cntrNo;
	}
	public void setCntrSizeCode(String cntrSizeCode) {
		this.cntrSizeCode = cntrSizeCode;
	}
	public void setCntrTypeCode(String cntrTypeCode) {
		this.cntrTypeCode = cntrTypeCode;
	}
	public void setEdaId(long edaId) {
		this.edaId = edaId;
	}
	public void setEdaStatus(long edaStatus) {
		this.edaStatus = edaStatus;
	}
	public void setEdaStatusCode(String edaStatusCode) {
		this.edaStatusCode = edaStatusCode;
	}
	public void setImageNum(long imageNum) {
		this.imageNum = imageNum;
	}
	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}
	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}
	public void setPtrName(String ptrName) {
		this.ptrName = ptrName;
	}
	public void setReceiptId(long receiptId) {
		this.receiptId = receiptId;
	}
	public void setRtnPlaceAddr(String rtnPlaceAddr) {
		this.rtnPlaceAddr = rtnPlaceAddr;
	}
	public void setRtnPlaceCode(String rtnPlaceCode) {
		this.rtnPlaceCode = rtnPlaceCode;
	}
	public void setRtnPlaceId(long rtnPlaceId) {
		this.rtnPlaceId = rtnPlaceId;
	}
	public void setRtnPlaceStr(String rtnPlaceStr) {
		this.rtnPlaceStr = rtnPlaceStr;
	}
	public void setRtnPlaceTel(String rtnPlaceTel) {
		this.rtnPlaceTel = rtnPlaceTel;
	}
	public void setSealNo(String sealNo) {
		this.sealNo = sealNo;
	}
	public void setTruckNo(String truckNo) {
		this.truckNo = truckNo;
	}
	public void setTrustCode(String trustCode) {
		this.trustCode = trustCode;
	}
	public void setVesselEname(String vesselEname) {
		this.vesselEname = vesselEname;
	}
	public void setVoyageNo(String voyageNo) {
		this.voyageNo = voyageNo;
	}
	
}
