/*
 * Describes one operation type together with the role it belongs to and its audit fields. Every
 * field except ustDesc is a primitive long, so unset values read as 0. The two timestamps are
 * longs here rather than Strings, and nothing in the class fixes their unit.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class TypesBean implements Serializable {
	private long    ustId              ;//操作类型ID
	private String  ustDesc            ;//描述
	/**
	 * Stored as a raw long with no range check, so a role number outside the listed 1 to 6 passes
	 * through unchanged. A value that was never set reads as 0.
	 */
	private long    ustOprole          ;//所属角色,1：码头业务员！2：外勤员；3：货代 4：船代 5：司机 6：企业业务员
	private long    inputFlag          ;//手机操作默认为1
	private long    userId             ;//用户ID
	private long    inputUserid        ;//数据创建人ID
	private long    inputDate          ;//数据创建时间
	private long    updtDate           ;//数据修改时间

	public long getInputDate() {
		return inputDate  ;
	}

	public long getInputFlag() {
		return inputFlag  ;
	}

	public long getInputUserid() {
		return inputUserid;
	}

	public long getUpdtDate() {
		return updtDate   ;
	}

	public long getUserId() {
		return userId     ;
	}

	public String getUstDesc() {
		return ustDesc    ;
	}

	public long getUstId() {
		return ustId      ;
	}

	public long getUstOprole() {
		return ustOprole  ;
	}

	public void setInputDate(long inputDate) {
		this.inputDate   = inputDate   ;
	}

	public void setInputFlag(long inputFlag) {
		this.inputFlag   = inputFlag   ;
	}

	public void setInputUserid(long inputUserid) {
		this.inputUserid = inputUserid ;
	}

	public void setUpdtDate(long updtDate) {
		this.updtDate    = updtDate    ;
	}

	public void setUserId(long userId) {
		this.userId      = userId      ;
	}

	public void setUstDesc(String ustDesc) {
		this.ustDesc     = ustDesc     ;
	}

	public void setUstId(long ustId) {
		this.ustId       = ustId       ;
	}

	public void setUstOprole(long ustOprole) {
		this.ustOprole   = ustOprole   ;
	}

}
