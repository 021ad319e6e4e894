/*
 * Holds one entry of a trust code list. The only constructor takes the code alone, so every other
 * field starts empty until its setter is called: null for the Strings and 0 for trustId. Setters
 * store values as given.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

/**
 * 委托代码列表
 */
public class TrustCodeBean implements Serializable {
	/**
	 * trustId is the only primitive field here, so it reads as 0 rather than null when unset.
	 */
	private long   trustId     ;
	private String trustCode   ;
	private String trustName   ;
	private String trustEname  ;
	private String trustDesc   ;
	/**
	 * User ids and dates are Strings in this bean and are stored without parsing, so any format
	 * passed in is kept unchanged.
	 */
	private String inputUserid ;
	private String inputDate   ;
	private String updtUserid  ;
	private String updtDate    ;

	
	/**
	 * Passing null is accepted and leaves trustCode null.
	 */
	public  TrustCodeBean(String trustCode){
		this.trustCode=trustCode;
	}
	
	public String getInputDate() {
		return inputDate  ;
	}
	public String getInputUserid() {
		return inputUserid;
	}
	public String getTrustCode() {
		return trustCode  ;
	}
	public String getTrustDesc() {
		return trustDesc  ;
	}
	public String getTrustEname() {
		return trustEname ;
	}
	public long getTrustId() {
		return trustId    ;
	}
	public String getTrustName() {
		return trustName  ;
	}
	public String getUpdtDate() {
		return updtDate   ;
	}
	public String getUpdtUserid() {
		return updtUserid ;
	}
	public void setInputDate(String inputDate) {
		this.inputDate   = inputDate  ;
	}
	public void setInputUserid(String inputUserid) {
		this.inputUserid = inputUserid;
	}
	public void setTrustCode(String trustCode) {
		this.trustCode   = trustCode  ;
	}
	public void setTrustDesc(String trustDesc) {
		this.trustDesc   = trustDesc  ;
	}
	public void setTrustEname(String trustEname) {
		this.trustEname  = trustEname ;
	}
	public void setTrustId(long trustId) {
		this.trustId     = trustId    ;
	}
	public void setTrustName(String trustName) {
		this.trustName   = trustName  ;
	}
	public void setUpdtDate(String updtDate) {
		this.updtDate    = updtDate   ;
	}
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid  = updtUserid ;
	}
	
	

}
