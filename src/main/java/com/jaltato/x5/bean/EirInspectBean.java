/*
 * Holds one inspection record as plain fields with a getter and setter each, plus two lists of
 * child beans; no method validates or derives anything. Several values come as a numeric field
 * beside Code and Name strings, and the accessors only store or return them, so keeping them
 * consistent is up to whoever fills the object. With no declared constructor, every long and int
 * starts at 0 and every String and list starts at null.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes both lists, so the list objects and their elements
 * must be serializable at runtime.
 */
public class EirInspectBean implements Serializable {

    /**
     * A numeric value whose code and name strings sit in the next two fields; nothing keeps the
     * three in step.
     */
    private long rcpiCntrInsprst;
    private String rcpiCntrInsprstCode;
    private String rcpiCntrInsprstName;
    /**
     * Four strings for the depot side; the flag is a String, not a boolean, so its accepted values
     * are whatever the data uses.
     */
    private String depotSign;
    private String depotSignFlag;
    private String depotSignid;
    private String depotSignname;
    /**
     * Each holds a single String, not a list, so any splitting into separate codes happens outside
     * this class.
     */
    private String dirtyCodeStr;
    private String dmgCodeStr;
    private String inputFlag;
    /**
     * Dates and times in this bean are Strings with no parsing, so their format is whatever the
     * setter was given.
     */
    private String inputDate;
    private String opStatus;
    private long rcpiId;
    /**
     * This is an int, unlike the long ids elsewhere in the bean, so values above Integer.MAX_VALUE
     * cannot be stored.
     */
    private int haulierCstid;
    private String haulierCstName;
    private String truckNo;
    /**
     * These haulier fields mirror the depot ones, but without an id field.
     */
    private String haulierSign;
    private String haulierSignFlag;
    private String haulierSignname;
    private String objectId;
    private String rcpiDesc;
    /**
     * Uses the same number, code and name layout as rcpiCntrInsprst; rcpiStatus,
     * rcpiGensetInsprst, rcpiDamageLevel and rcpiInspectType repeat it.
     */
    private long rcpiGatInsprst;
    private String rcpiGatInsprstCode;
    private String rcpiGatInsprstName;
    private String rcpiInspectTime;
    /**
     * A long id stored as given, with no lookup or check that it refers to anything.
     */
    private long rcpiReceiptId;
    private long rcpiStatus;
    private String rcpiStatusCode;
    private String rcpiStatusName;
    private String updtDate;
    private long rcpiGensetInsprst;
    private String rcpiGensetInsprstCode;
    private String rcpiGensetInsprstName;
    /**
     * Null until setIsppartList runs, so code reading either list must handle null as well as an
     * empty list.
     */
    private List<PpartBean> isppartList;
    private List<PbrkBean> ispbrkList;

    private long rcpiDamageLevel;
    private String rcpiDamageLevelCode;
    private String rcpiDamageLevelName;
    private long rcpiInspectType;
    private String rcpiInspectTypeCode;
    private String rcpiInspectTypeName;
    /**
     * updtUserid is a String while inputUserid is an int, so the two user ids cannot be compared
     * without converting one.
     */
    private String updtUserid;
    private int inputUserid;

    public long getRcpiDamageLevel() {
        return rcpiDamageLevel;
    }

    public String getRcpiDamageLevelCode() {
        return rcpiDamageLevelCode;
    }

    public String getRcpiDamageLevelName() {
        return rcpiDamageLevelName;
    }

    public long getRcpiInspectType() {
        return rcpiInspectType;
    }

    public String getRcpiInspectTypeCode() {

        return rcpiInspectTypeCode;
    }

    public String getRcpiInspectTypeName() {
        return rcpiInspectTypeName;
    }

    public void setRcpiDamageLevel(long rcpiDamageLevel) {
        this.rcpiDamageLevel = rcpiDamageLevel;
    }

    public void setRcpiDamageLevelCode(String rcpiDamageLevelCode) {
        this.rcpiDamageLevelCode = rcpiDamageLevelCode;
    }

    public void setRcpiDamageLevelName(String rcpiDamageLevelName) {
        this.rcpiDamageLevelName = rcpiDamageLevelName;
    }

    public void setRcpiInspectType(long rcpiInspectType) {
        this.rcpiInspectType = rcpiInspectType;
    }

    public void setRcpiInspectTypeCode(String rcpiInspectTypeCode) {
        this.rcpiInspectTypeCode = rcpiInspectTypeCode;
    }

    public void setRcpiInspectTypeName(String rcpiInspectTypeName) {
        this.rcpiInspectTypeName = rcpiInspectTypeName;
    }

    /**
     * Returns 0 when never set, so it cannot tell an unset user from a user id of 0.
     */
    public int getInputUserid() {
        return inputUserid;
    }

    public void setInputUserid(int inputUserid) {
        this.inputUserid = inputUserid;
    }

    public long getRcpiCntrInsprst() {
        return rcpiCntrInsprst;
    }

    public String getRcpiCntrInsprstCode() {
        return rcpiCntrInsprstCode;
    }

    public String getRcpiCntrInsprstName() {
        return rcpiCntrInsprstName;
    }

    public String getDepotSign() {
        return depotSign;
    }

    public String getDepotSignFlag() {
        return depotSignFlag;
    }

    public String getDepotSignid() {
        return depotSignid;
    }

    public String getDepotSignname() {
        return depotSignname;
    }

    public String getDirtyCodeStr() {
        return dirtyCodeStr;
    }

    public String getDmgCodeStr() {
        return dmgCodeStr;
    }

    public String getInputFlag() {
        return inputFlag;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getOpStatus() {
        return opStatus;
    }

    public long getRcpiId() {
        return rcpiId;
    }

    public int getHaulierCstid() {
        return haulierCstid;
    }

    public String getHaulierCstName() {
        return haulierCstName;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getHaulierSign() {
        return haulierSign;
    }

    public String getHaulierSignFlag() {
        return haulierSignFlag;
    }

    public String getHaulierSignname() {
        return haulierSignname;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getRcpiDesc() {
        return rcpiDesc;
    }

    public long getRcpiGatInsprst() {
        return rcpiGatInsprst;
    }

    public String getRcpiGatInsprstCode() {
        return rcpiGatInsprstCode;
    }

    public String getRcpiGatInsprstName() {
        return rcpiGatInsprstName;
    }

    public String getRcpiInspectTime() {
        return rcpiInspectTime;
    }

    public long getRcpiReceiptId() {
        return rcpiReceiptId;
    }

    public long getRcpiStatus() {
        return rcpiStatus;
    }

    public String getRcpiStatusCode() {
        return rcpiStatusCode;
    }

    public String getRcpiStatusName() {
        return rcpiStatusName;
    }

    public String getUpdtDate() {
        return updtDate;
    }

    public long getRcpiGensetInsprst() {
        return rcpiGensetInsprst;
    }

    public String getRcpiGensetInsprstCode() {
        return rcpiGensetInsprstCode;
    }

    public String getRcpiGensetInsprstName() {
        return rcpiGensetInsprstName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes appear in this bean
     * and in anything serialized from it afterwards.
     */
    public List<PpartBean> getIsppartList() {
        return isppartList;
    }

    public List<PbrkBean> getIspbrkList() {
        return ispbrkList;
    }

    public void setRcpiCntrInsprst(long rcpiCntrInsprst) {
        this.rcpiCntrInsprst = rcpiCntrInsprst;
    }

    public void setRcpiCntrInsprstCode(String rcpiCntrInsprstCode) {
        this.rcpiCntrInsprstCode = rcpiCntrInsprstCode;
    }

    public void setRcpiCntrInsprstName(String rcpiCntrInsprstName) {
        this.rcpiCntrInsprstName = rcpiCntrInsprstName;
    }

    public void setDepotSign(String depotSign) {
        this.depotSign = depotSign;
    }

    public void setDepotSignFlag(String depotSignFlag) {
        this.depotSignFlag = depotSignFlag;
    }

    public void setDepotSignid(String depotSignid) {
        this.depotSignid = depotSignid;
    }

    public void setDepotSignname(String depotSignname) {
        this.depotSignname = depotSignname;
    }

    public void setDirtyCodeStr(String dirtyCodeStr) {
        this.dirtyCodeStr = dirtyCodeStr;
    }

    public void setDmgCodeStr(String dmgCodeStr) {
        this.dmgCodeStr = dmgCodeStr;
    }

    public void setInputFlag(String inputFlag) {
        this.inputFlag = inputFlag;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setOpStatus(String opStatus) {
        this.opStatus = opStatus;
    }

    /**
     * Accepts any long, including 0, which is also the value of an id that was never set.
     */
    public void setRcpiId(long rcpiId) {
        this.rcpiId = rcpiId;
    }

    /**
     * Takes an int to match the field, so a caller holding a long id must narrow it, and large
     * values wrap.
     */
    public void setHaulierCstid(int haulierCstid) {
        this.haulierCstid = haulierCstid;
    }

    public void setHaulierCstName(String haulierCstName) {
        this.haulierCstName = haulierCstName;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setHaulierSign(String haulierSign) {
        this.haulierSign = haulierSign;
    }

    public void setHaulierSignFlag(String haulierSignFlag) {
        this.haulierSignFlag = haulierSignFlag;
    }

    public void setHaulierSignname(String haulierSignname) {
        this.haulierSignname = haulierSignname;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setRcpiDesc(String rcpiDesc) {
        this.rcpiDesc = rcpiDesc;
    }

    public void setRcpiGatInsprst(long rcpiGatInsprst) {
        this.rcpiGatInsprst = rcpiGatInsprst;
    }

    public void setRcpiGatInsprstCode(String rcpiGatInsprstCode) {
        this.rcpiGatInsprstCode = rcpiGatInsprstCode;
    }

    public void setRcpiGatInsprstName(String rcpiGatInsprstName) {
        this.rcpiGatInsprstName = rcpiGatInsprstName;
    }

    public void setRcpiInspectTime(String rcpiInspectTime) {
        this.rcpiInspectTime = rcpiInspectTime;
    }

    public void setRcpiReceiptId(long rcpiReceiptId) {
        this.rcpiReceiptId = rcpiReceiptId;
    }

    public void setRcpiStatus(long rcpiStatus) {
        this.rcpiStatus = rcpiStatus;
    }

    public void setRcpiStatusCode(String rcpiStatusCode) {
        this.rcpiStatusCode = rcpiStatusCode;
    }

    public void setRcpiStatusName(String rcpiStatusName) {
        this.rcpiStatusName = rcpiStatusName;
    }

    public void setUpdtDate(String updtDate) {
        this.updtDate = updtDate;
    }

    public void setRcpiGensetInsprst(long rcpiGensetInsprst) {
        this.rcpiGensetInsprst = rcpiGensetInsprst;
    }

    public void setRcpiGensetInsprstCode(String rcpiGensetInsprstCode) {
        this.rcpiGensetInsprstCode = rcpiGensetInsprstCode;
    }

    public void setRcpiGensetInsprstName(String rcpiGensetInsprstName) {
        this.rcpiGensetInsprstName = rcpiGensetInsprstName;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list change this bean too.
     */
    public void setIsppartList(List<PpartBean> isppartList) {
        this.isppartList = isppartList;
    }

    /**
     * Same by-reference storage as setIsppartList; passing null makes getIspbrkList return null.
     */
    public void setIspbrkList(List<PbrkBean> ispbrkList) {
        this.ispbrkList = ispbrkList;
    }

    /**
     * Returns null when never set, whereas getInputUserid returns 0.
     */
    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
}
