/*
 * Flat result object for one picture record, holding its id, type, description, URL, update date,
 * an invalid marker and an error message directly as fields on top of BaseResultData. Every value
 * is stored as given.
 */
package com.jaltato.x5.data;

/**
 * 获取用户证件数据
 */
public class UserRecordPicData extends BaseResultData {

    /**
     * Kept apart from whatever BaseResultData carries; no code in this class reads it.
     */
    private String errMsg;
    /**
     * A String rather than a boolean; its values are not interpreted here.
     */
    private String invalid;
    private String rgiDesc;
    /**
     * rgiId and rgiType are primitive longs, so unset values read as 0.
     */
    private long rgiId;
    private long rgiType;
    private String rgiUrl;
    /**
     * The date is kept as raw text with no parsing or format check.
     */
    private String updtDate;

    public String getErrMsg() {
        return errMsg;
    }

    public String getInvalid() {
        return invalid;
    }

    public String getRgiDesc() {
        return rgiDesc;
    }

    public long getRgiId() {
        return rgiId;
    }

    public long getRgiType() {
        return rgiType;
    }

    public String getRgiUrl() {
        return rgiUrl;
    }

    public String getUpdtDate() {
        return updtDate;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public void setRgiDesc(String rgiDesc) {
        this.rgiDesc = rgiDesc;
    }

    public void setRgiId(long rgiId) {
        this.rgiId = rgiId;
    }

    public void setRgiType(long rgiType) {
        this.rgiType = rgiType;
    }

    public void setRgiUrl(String rgiUrl) {
        this.rgiUrl = rgiUrl;
    }

    public void setUpdtDate(String updtDate) {
        this.updtDate = updtDate;
    }

}
