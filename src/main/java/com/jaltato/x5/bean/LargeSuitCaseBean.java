/*
 * Serializable holder for one record of the kind named in the class comment, with private fields
 * reached only through plain getters and setters that do no checking or conversion. The fields
 * fall into a delivPlace group, a group prefixed rvsed, the contact fields empName and empTel, and
 * the standalone closeFlag, truckNo, trustCode and updtDate. String fields default to null and
 * long ids to 0 until set. No serialVersionUID is declared, so the serialized form follows this
 * exact field list.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

/**大箱放行实体类*/
public class LargeSuitCaseBean implements Serializable{
	/**
	 * closeFlag is a String rather than a boolean, so any value is accepted and comparisons must
	 * be textual.
	 */
	private String closeFlag;
	private String delivPlaceAddr; 
	private String delivPlaceCstName; 
	/**
	 * delivPlaceCstid and delivPlaceId are long ids kept apart from the String fields
	 * delivPlaceCstName, delivPlaceStr, delivPlaceAddr and delivPlaceTel. None of them is derived
	 * from another.
	 */
	private long delivPlaceCstid; 
	private long delivPlaceId; 
	private String delivPlaceStr; 
	private String delivPlaceTel;
	private String empName; 
	private String empTel; 
	/**
	 * The rvsed Info fields are plain Strings. Nothing here splits them or links them to truckNo,
	 * trustCode or the vessel fields.
	 */
	private String rvsedBillInfo; 
	private String rvsedCntrInfo; 
	/**
	 * rvsedDate and updtDate are plain Strings, so their format is whatever the producer supplies.
	 */
	private String rvsedDate; 
	private String rvsedDelivInfo; 
	private long rvsedId; 
	private String rvsedInitInfo; 
	private String rvsedNo; 
	/**
	 * rvsedOwnerId and rvsedOwnerName are stored independently, and setting one does not update
	 * the other.
	 */
	private long rvsedOwnerId; 
	private String rvsedOwnerName; 
	/**
	 * rvsedTruckNum and truckNo are separate fields, and no value is copied between them.
	 */
	private String rvsedTruckNum; 
	private String rvsedVesselEname; 
	private String rvsedVoyageNo;
	private String truckNo;
	private String trustCode;
	private String updtDate;
	public String getCloseFlag() {
		return closeFlag;
	}
	public String getDelivPlaceAddr() {
		return delivPlaceAddr;
	}
	public String getDelivPlaceCstName() {
		return delivPlaceCstName;
	}
	public long getDelivPlaceCstid() {
		return delivPlaceCstid;
	}
	public long getDelivPlaceId() {
		return delivPlaceId;
	}
	public String getDelivPlaceStr() {
		return delivPlaceStr;
	}
	public String getDelivPlaceTel() {
		return delivPlaceTel;
	}
	public String getEmpName() {
		return empName;
	}
	public String getEmpTel() {
		return empTel;
	}
	public String getRvsedBillInfo() {
		return rvsedBillInfo;
	}
	public String getRvsedCntrInfo() {
		return rvsedCntrInfo;
	}
	public String getRvsedDate() {
		return rvsedDate;
	}
	public String getRvsedDelivInfo() {
		return rvsedDelivInfo;
	}
	public long getRvsedId() {
		return rvsedId;
	}
	public String getRvsedInitInfo() {
		return rvsedInitInfo;
	}
	public String getRvsedNo() {
		return rvsedNo;
	}
	public long getRvsedOwnerId() {
		return rvsedOwnerId;
	}
	public String getRvsedOwnerName() {
		return rvsedOwnerName;
	}
	public String getRvsedTruckNum() {
		return rvsedTruckNum;
	}
	public String getRvsedVesselEname() {
		return rvsedVesselEname;
	}
	public String getRvsedVoyageNo() {
		return rvsedVoyageNo;
	}
	public String getTruckNo() {
		return truckNo;
	}
	public String getTrustCode() {
		return trustCode;
	}
	public String getUpdtDate() {
		return updtDate;
	}
	public void setCloseFlag(String closeFlag) {
		this.closeFlag = closeFlag;
	}
	public void setDelivPlaceAddr(String delivPlaceAddr) {
		this.delivPlaceAddr = delivPlaceAddr;
	}
	public void setDelivPlaceCstName(String delivPlaceCstName) {
		this.delivPlaceCstName = delivPlaceCstName;
	}
	public void setDelivPlaceCstid(long delivPlaceCstid) {
		this.delivPlaceCstid = delivPlaceCstid;
	}
	public void setDelivPlaceId(long delivPlaceId) {
		this.delivPlaceId = delivPlaceId;
	}
	public void setDelivPlaceStr(String delivPlaceStr) {
		this.delivPlaceStr = delivPlaceStr;
	}
	public void setDelivPlaceTel(String delivPlaceTel) {
		this.delivPlaceTel = delivPlaceTel;
	}
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	public void setEmpTel(String empTel) {
		this.empTel = empTel;
	}
	public void setRvsedBillInfo(String rvsedBillInfo) {
		this.rvsedBillInfo = rvsedBillInfo;
	}
	public void setRvsedCntrInfo(String rvsedCntrInfo) {
		this.rvsedCntrInfo = rvsedCntrInfo;
	}
	public void setRvsedDate(String rvsedDate) {
		this.rvsedDate = rvsedDate;
	}
	public void setRvsedDelivInfo(String rvsedDelivInfo) {
		this.rvsedDelivInfo = rvsedDelivInfo;
	}
	public void setRvsedId(long rvsedId) {
		this.rvsedId = rvsedId;
	}
	public void setRvsedInitInfo(String rvsedInitInfo) {
		this.rvsedInitInfo = rvsedInitInfo;
	}
	public void setRvsedNo(String rvsedNo) {
		this.rvsedNo = rvsedNo;
	}
	public void setRvsedOwnerId(long rvsedOwnerId) {
		this.rvsedOwnerId = rvsedOwnerId;
	}
	public void setRvsedOwnerName(String rvsedOwnerName) {
		this.rvsedOwnerName = rvsedOwnerName;
	}
	public void setRvsedTruckNum(String rvsedTruckNum) {
		this.rvsedTruckNum = rvsedTruckNum;
	}
	public void setRvsedVesselEname(String rvsedVesselEname) {
		this.rvsedVesselEname = rvsedVesselEname;
	}
	public void setRvsedVoyageNo(String rvsedVoyageNo) {
		this.rvsedVoyageNo = rvsedVoyageNo;
	}
	public void setTruckNo(String truckNo) {
		this.truckNo = truckNo;
	}
	public void setTrustCode(String trustCode) {
		this.trustCode = trustCode;
	}
	/**
	 * Like every setter here, it stores the value as given, including null.
	 */
	public void setUpdtDate(String updtDate) {
		this.updtDate = updtDate;
	}
}
