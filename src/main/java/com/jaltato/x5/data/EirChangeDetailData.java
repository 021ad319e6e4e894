/*
 * Extends the base result with a list of ChangeImageBean and many string and long fields, each
 * read and written through a plain getter and setter. Nothing is computed or validated here, and
 * related fields are stored independently, so keeping them consistent falls to whoever fills the
 * object. The inherited toString prints none of these fields.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.ChangeImageBean;

import java.util.List;

public class EirChangeDetailData extends BaseResultData {

    /**
     * setImages stores the caller's list reference and getImages returns that same list, so
     * changes made through either side are seen by both; it stays null until set.
     */
    private List<ChangeImageBean> images;

    /**
     * edaId and the other long fields start at 0 and the strings at null, so for the longs an
     * unset value reads the same as a real 0.
     */
    private long edaId;
    private String billNbr;
    private String vesselEname;
    private String voyageNo;
    private String cntrNo;
    /**
     * rtnPlaceId, rtnPlaceCode and rtnPlaceStr are three separate fields with no link kept between
     * them; setting one leaves the others unchanged.
     */
    private long rtnPlaceId;
    private String rtnPlaceCode;
    private String rtnPlaceStr;

    private String approveMemo;
    private String trustCode;
    private String ownerCode;
    private String rtnPlaceAddr;
    private String rtnPlaceTel;
    private String truckNo;
    private String sealNo;
    /**
     * edaStatus is a long and edaStatusCode a string, each set on its own, so a change to one does
     * not update the other.
     */
    private long edaStatus;
    private String edaStatusCode;

    /**
     * Each size and type value is paired with a code field, and the setters for each pair are
     * separate calls.
     */
    private String cntrSize;
    private String cntrSizeCode;
    private String cntrType;
    private String cntrTypeCode;
    /**
     * inputDate is kept as a plain string, so no date format is parsed or checked here.
     */
    private String inputDate;
    /**
     * receiptId and userId are plain longs with no range check, so any value a caller sets,
     * negatives included, is kept as given.
     */
    private long receiptId;
    private long userId;
    private String ptrName;

    public String getApproveMemo() {
        return approveMemo;
    }

    public String getBillNbr() {
        return billNbr;
    }

    public String getCntrNo() {
        return cntrNo;
    }

    public String getCntrSize() {
        return cntrSize;
    }

    public String getCntrSizeCode() {
        return cntrSizeCode;
    }

    public String getCntrType() {
        return cntrType;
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

    public List<ChangeImageBean> getImages() {
        return images;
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

    public long getUserId() {
        return userId;
    }

    public String getVesselEname() {
        return vesselEname;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setApproveMemo(String approveMemo) {
        this.approveMemo = approveMemo;
    }

    public void setBillNbr(String billNbr) {
        this.billNbr = billNbr;
    }

    public void setCntrNo(String cntrNo) {
        this.cntrNo = cntrNo;
    }

    public void setCntrSize(String cntrSize) {
        this.cntrSize = cntrSize;
    }

    public void setCntrSizeCode(String cntrSizeCode) {
        this.cntrSizeCode = cntrSizeCode;
    }

    public void setCntrType(String cntrType) {
        this.cntrType = cntrType;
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

    public void setImages(List<ChangeImageBean> images) {
        this.images = images;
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

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVesselEname(String vesselEname) {
        this.vesselEname = vesselEname;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }
}
