/*
 * Holds one order record as plain getter and setter pairs on top of whatever BaseResultData
 * supplies, so one object carries both the inherited result data and this record. Ids and the type
 * and status codes are longs, while every date is kept as an unparsed String, so callers must
 * format or parse dates themselves. The attached images live in the details list. That list is
 * stored and returned by reference, with no copy and no null check.
 */
package com.jaltato.x5.bean;

import com.jaltato.x5.data.BaseResultData;

import java.util.List;

public class OrderRecordBean extends BaseResultData {
	/**
	 * Primitive longs default to 0, so an id that was never set reads as 0 and cannot be told
	 * apart from a real id of 0.
	 */
	private long receiptId;//接收单ID
	private long rcpgId;//装箱确认单ID
	private long rcpgType;//总计划
	private String rcpgTypeName;//计划类型：总计划
	private long rcpgStatus;//状态
	private String rcpgTitle;//单据标题:内部提柜
	private String rcpgHead;//单据表头参数
	private long inputUserid;//提交用户ID
	private String inputUserName;//提交用户姓名
	private String inputDate;//提交时间
	private String rcpgDate;//收货时间
	private String depotSign;//码头签名
	/**
	 * This int flag and the depotSign string are set by separate setters, and nothing here keeps
	 * the two consistent with each other.
	 */
	private int depotSignFlag;//码头签名是否上传
	private String haulierSign;//运输企业签名
	private String url;//加载网址：用此网站加载货物装箱确认单
	/**
	 * Null by default until setDetails is called; setDetails stores the caller's list as is, so
	 * later changes to that list show up through this bean.
	 */
	private List<ImageBean> details ;


	public String getDepotSign() {
		return depotSign;
	}

	public int getDepotSignFlag() {
		return depotSignFlag;
	}

	/**
	 * Hands back the stored list instance itself, which is null if setDetails was never called.
	 */
	public List<ImageBean> getDetails() {
		return details;
	}

	public String getHaulierSign() {
		return haulierSign;
	}

	public String getInputDate() {
		return inputDate;
	}

	public String getInputUserName() {
		return inputUserName;
	}

	public long getInputUserid() {
		return inputUserid;
	}

	public String getRcpgDate() {
		return rcpgDate;
	}

	public String getRcpgHead() {
		return rcpgHead;
	}

	public long getRcpgId() {
		return rcpgId;
	}

	public long getRcpgStatus() {
		return rcpgStatus;
	}

	public String getRcpgTitle() {
		return rcpgTitle;
	}

	public long getRcpgType() {
		return rcpgType;
	}

	public String getRcpgTypeName() {
		return rcpgTypeName;
	}

	public long getReceiptId() {
		return receiptId;
	}

	public String getUrl() {
		return url;
	}

	public void setDepotSign(String depotSign) {
		this.depotSign = depotSign;
	}

	public void setDepotSignFlag(int depotSignFlag) {
		this.depotSignFlag = depotSignFlag;
	}

	public void setDetails(List<ImageBean> details) {
		this.details = details;
	}

	public void setHaulierSign(String haulierSign) {
		this.haulierSign = haulierSign;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public void setInputUserName(String inputUserName) {
		this.inputUserName = inputUserName;
	}

	public void setInputUserid(long inputUserid) {
		this.inputUserid = inputUserid;
	}

	public void setRcpgDate(String rcpgDate) {
		this.rcpgDate = rcpgDate;
	}

	public void setRcpgHead(String rcpgHead) {
		this.rcpgHead = rcpgHead;
	}

	public void setRcpgId(long rcpgId) {
		this.rcpgId = rcpgId;
	}

	public void setRcpgStatus(long rcpgStatus) {
		this.rcpgStatus = rcpgStatus;
	}

	public void setRcpgTitle(String rcpgTitle) {
		this.rcpgTitle = rcpgTitle;
	}

	public void setRcpgType(long rcpgType) {
		this.rcpgType = rcpgType;
	}

	public void setRcpgTypeName(String rcpgTypeName) {
		this.rcpgTypeName = rcpgTypeName;
	}

	public void setReceiptId(long receiptId) {
		this.receiptId = receiptId;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
