/*
 * Holds one record as private fields, each exposed through a get/set pair that returns or stores
 * the value unchanged, with no validation, conversion or cross-field logic. Related fields, such
 * as an id and its code or name, are filled by separate setter calls, so keeping them consistent
 * is up to whoever populates the bean. Every numeric field is a primitive int or long and starts
 * at 0, and every String field starts at null, so an unset number can't be told apart from an
 * explicit 0. equals and hashCode are not overridden, so two instances holding identical values
 * compare unequal and hash by identity. The class uses default Java serialization and declares no
 * serialVersionUID, so the JVM derives one from the class shape, and adding, removing or retyping
 * a field makes copies serialized earlier fail to deserialize.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

/**
 * 我的设备交接单
 *
 */
public class MyEirBean implements Serializable {
    /**
     * Any int is accepted here, not only 0 or 1, and a fresh instance reads 0, which looks the
     * same as a value explicitly set to 0.
     */
    private int allowCntrNo;
    private int allowDrConfirmRtn;
    /**
     * Null until setBillNbr is called; like every String field in this class it is stored exactly
     * as given, with no trimming and no empty-string check.
     */
    private String billNbr;
    private String cntrNo;
    private String cntrOwnerCode;
    /**
     * cntrSizeCode and cntrSizeId are independent fields: setting one never updates the other. The
     * same holds for the type code/id pair and for the user code, id and name that follow.
     */
    private String cntrSizeCode;
    private long cntrSizeId;
    private String cntrTypeCode;
    private long cntrTypeId;
    private String cntrUserCode;
    private long cntrUserId;
    private String cntrUserName;
    /**
     * deadlineTime, inputDate, operateDate and receiptDate are raw strings that nothing here
     * parses or checks, so comparing them as text orders them correctly only if every value uses
     * one fixed-width format; for example "9:00" sorts after "10:00" as text.
     */
    private String deadlineTime;
    private String delivPlaceAddr;
    private String delivPlaceCode;
    private String delivPlaceCstcode;
    private String delivPlaceCstname;
    private long delivPlaceId;
    /**
     * delivPlaceStr and delivPlaceStrBase are two separate strings; neither is built from the
     * other or from the address, code, customer and tel fields around them.
     */
    private String delivPlaceStr;
    private String delivPlaceStrBase;
    private String delivPlaceTel;
    /**
     * A single String despite the plural name; if it carries several entries, splitting them is
     * left to whoever reads it.
     */
    private String drBackupDelivPlaces;
    /**
     * Flags in this class use mixed types: drNftFlag and nftcntrFlag are int, inputFlag is long,
     * and drRepFlag, hcSubstitutedFlag, norFlag, owcFlag and repcntrFlag are String. A String flag
     * must be compared with equals, and a null String flag is a distinct state from any value.
     */
    private int drNftFlag;
    private String drRepFlag;
    /**
     * drRepId, empId and empPersonId are Strings while most other ids here are long, so leading
     * zeros and non-digit characters are kept exactly as supplied.
     */
    private String drRepId;
    private String empId;
    private String empName;
    private String empPersonId;
    private String empTel;
    /**
     * exptIspfstCfm and exptIspsecCfm are separate ints with no order enforced between them;
     * either one can be set without the other.
     */
    private int exptIspfstCfm;
    private int exptIspsecCfm;
    /**
     * freeDays has no lower bound, so 0 and negative counts are stored as given, and
     * freeTimePeriod is a separate String that is not derived from it.
     */
    private int freeDays;
    private String freeTimePeriod;
    private String haulierCode;
    private long haulierId;
    private String haulierName;
    private String hcSubstitutedFlag;
    private String inPortcode;
    /**
     * Despite the Str in its name this holds a long; its text counterpart is inPpsStatStrCode, set
     * by its own setter. inPpsStr/inPpsStrCode follow the same split.
     */
    private long inPpsStatStr;
    private String inPpsStatStrCode;
    private long inPpsStr;
    private String inPpsStrCode;
    private String inputDate;
    /**
     * inputFlag and inputUserid are long, so an int passed to their setters widens without loss,
     * but copying either into an int field elsewhere needs an explicit cast.
     */
    private long inputFlag;
    private long inputUserid;
    /**
     * An int rather than a boolean; the bean never interprets it, so which values mean what is
     * decided entirely by its callers.
     */
    private int isbind;
    private int nftcntrFlag;
    private String norFlag;
    private String operateDate;
    /**
     * The out group mirrors the in group above: a long field and a String code field for each
     * pair, with no linkage between them.
     */
    private long outPpsStatStr;
    private String outPpsStatStrCode;
    private long outPpsStr;
    private String outPpsStrCode;

    public int getAllowCntrNo() {
        return allowCntrNo;
    }

    public void setAllowCntrNo(int allowCntrNo) {
        this.allowCntrNo = allowCntrNo;
    }

    public int getAllowDrConfirmRtn() {
        return allowDrConfirmRtn;
    }

    public void setAllowDrConfirmRtn(int allowDrConfirmRtn) {
        this.allowDrConfirmRtn = allowDrConfirmRtn;
    }

    /**
     * Returns null until a value is set, so callers should call equals on a known constant rather
     * than on this result to avoid a NullPointerException.
     */
    public String getBillNbr() {
        return billNbr;
    }

    public void setBillNbr(String billNbr) {
        this.billNbr = billNbr;
    }

    public String getCntrNo() {
        return cntrNo;
    }

    /**
     * Stores the reference as given: passing null clears an earlier value, and no case or spacing
     * is normalized, so "ABC 1" and "abc1" are kept as different container values.
     */
    public void setCntrNo(String cntrNo) {
        this.cntrNo = cntrNo;
    }

    public String getCntrOwnerCode() {
        return cntrOwnerCode;
    }

    public void setCntrOwnerCode(String cntrOwnerCode) {
        this.cntrOwnerCode = cntrOwnerCode;
    }

    public String getCntrSizeCode() {
        return cntrSizeCode;
    }

    public void setCntrSizeCode(String cntrSizeCode) {
        this.cntrSizeCode = cntrSizeCode;
    }

    public long getCntrSizeId() {
        return cntrSizeId;
    }

    /**
     * Leaves cntrSizeCode untouched; a caller that changes the size must call both setters or the
     * pair will disagree.
     */
    public void setCntrSizeId(long cntrSizeId) {
        this.cntrSizeId = cntrSizeId;
    }

    public String getCntrTypeCode() {
        return cntrTypeCode;
    }

    public void setCntrTypeCode(String cntrTypeCode) {
        this.cntrTypeCode = cntrTypeCode;
    }

    public long getCntrTypeId() {
        return cntrTypeId;
    }

    public void setCntrTypeId(long cntrTypeId) {
        this.cntrTypeId = cntrTypeId;
    }

    public String getCntrUserCode() {
        return cntrUserCode;
    }

    public void setCntrUserCode(String cntrUserCode) {
        this.cntrUserCode = cntrUserCode;
    }

    public long getCntrUserId() {
        return cntrUserId;
    }

    public void setCntrUserId(long cntrUserId) {
        this.cntrUserId = cntrUserId;
    }

    public String getCntrUserName() {
        return cntrUserName;
    }

    public void setCntrUserName(String cntrUserName) {
        this.cntrUserName = cntrUserName;
    }

    /**
     * Returns the stored text as it is, with no time-zone or format conversion.
     */
    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getDelivPlaceAddr() {
        return delivPlaceAddr;
    }

    public void setDelivPlaceAddr(String delivPlaceAddr) {
        this.delivPlaceAddr = delivPlaceAddr;
    }

    public String getDelivPlaceCode() {
        return delivPlaceCode;
    }

    public void setDelivPlaceCode(String delivPlaceCode) {
        this.delivPlaceCode = delivPlaceCode;
    }

    public String getDelivPlaceCstcode() {
        return delivPlaceCstcode;
    }

    public void setDelivPlaceCstcode(String delivPlaceCstcode) {
        this.delivPlaceCstcode = delivPlaceCstcode;
    }

    public String getDelivPlaceCstname() {
        return delivPlaceCstname;
    }

    public void setDelivPlaceCstname(String delivPlaceCstname) {
        this.delivPlaceCstname = delivPlaceCstname;
    }

    public long getDelivPlaceId() {
        return delivPlaceId;
    }

    public void setDelivPlaceId(long delivPlaceId) {
        this.delivPlaceId = delivPlaceId;
    }

    public String getDelivPlaceStr() {
        return delivPlaceStr;
    }

    public void setDelivPlaceStr(String delivPlaceStr) {
        this.delivPlaceStr = delivPlaceStr;
    }

    public String getDelivPlaceStrBase() {
        return delivPlaceStrBase;
    }

    public void setDelivPlaceStrBase(String delivPlaceStrBase) {
        this.delivPlaceStrBase = delivPlaceStrBase;
    }

    public String getDelivPlaceTel() {
        return delivPlaceTel;
    }

    public void setDelivPlaceTel(String delivPlaceTel) {
        this.delivPlaceTel = delivPlaceTel;
    }

    public String getDrBackupDelivPlaces() {
        return drBackupDelivPlaces;
    }

    public void setDrBackupDelivPlaces(String drBackupDelivPlaces) {
        this.drBackupDelivPlaces = drBackupDelivPlaces;
    }

    public int getDrNftFlag() {
        return drNftFlag;
    }

    public void setDrNftFlag(int drNftFlag) {
        this.drNftFlag = drNftFlag;
    }

    public String getDrRepFlag() {
        return drRepFlag;
    }

    public void setDrRepFlag(String drRepFlag) {
        this.drRepFlag = drRepFlag;
    }

    public String getDrRepId() {
        return drRepId;
    }

    public void setDrRepId(String drRepId) {
        this.drRepId = drRepId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpPersonId() {
        return empPersonId;
    }

    public void setEmpPersonId(String empPersonId) {
        this.empPersonId = empPersonId;
    }

    public String getEmpTel() {
        return empTel;
    }

    public void setEmpTel(String empTel) {
        this.empTel = empTel;
    }

    public int getExptIspfstCfm() {
        return exptIspfstCfm;
    }

    public void setExptIspfstCfm(int exptIspfstCfm) {
        this.exptIspfstCfm = exptIspfstCfm;
    }

    public int getExptIspsecCfm() {
        return exptIspsecCfm;
    }

    public void setExptIspsecCfm(int exptIspsecCfm) {
        this.exptIspsecCfm = exptIspsecCfm;
    }

    public int getFreeDays() {
        return freeDays;
    }

    /**
     * Any int is stored, including 0 and negatives; 2147483647 is the largest count the field can
     * hold.
     */
    public void setFreeDays(int freeDays) {
        this.freeDays = freeDays;
    }

    public String getFreeTimePeriod() {
        return freeTimePeriod;
    }

    public void setFreeTimePeriod(String freeTimePeriod) {
        this.freeTimePeriod = freeTimePeriod;
    }

    public String getHaulierCode() {
        return haulierCode;
    }

    public void setHaulierCode(String haulierCode) {
        this.haulierCode = haulierCode;
    }

    public long getHaulierId() {
        return haulierId;
    }

    public void setHaulierId(long haulierId) {
        this.haulierId = haulierId;
    }

    public String getHaulierName() {
        return haulierName;
    }

    public void setHaulierName(String haulierName) {
        this.haulierName = haulierName;
    }

    public String getHcSubstitutedFlag() {
        return hcSubstitutedFlag;
    }

    public void setHcSubstitutedFlag(String hcSubstitutedFlag) {
        this.hcSubstitutedFlag = hcSubstitutedFlag;
    }

    public String getInPortcode() {
        return inPortcode;
    }

    public void setInPortcode(String inPortcode) {
        this.inPortcode = inPortcode;
    }

    public long getInPpsStatStr() {
        return inPpsStatStr;
    }

    /**
     * Updates only the long value; inPpsStatStrCode keeps whatever it held before, so both setters
     * are needed when the status changes.
     */
    public void setInPpsStatStr(long inPpsStatStr) {
        this.inPpsStatStr = inPpsStatStr;
    }

    public String getInPpsStatStrCode() {
        return inPpsStatStrCode;
    }

    public void setInPpsStatStrCode(String inPpsStatStrCode) {
        this.inPpsStatStrCode = inPpsStatStrCode;
    }

    public long getInPpsStr() {
        return inPpsStr;
    }

    public void setInPpsStr(long inPpsStr) {
        this.inPpsStr = inPpsStr;
    }

    public String getInPpsStrCode() {
        return inPpsStrCode;
    }

    public void setInPpsStrCode(String inPpsStrCode) {
        this.inPpsStrCode = inPpsStrCode;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public long getInputFlag() {
        return inputFlag;
    }

    public void setInputFlag(long inputFlag) {
        this.inputFlag = inputFlag;
    }

    public long getInputUserid() {
        return inputUserid;
    }

    public void setInputUserid(long inputUserid) {
        this.inputUserid = inputUserid;
    }

    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }

    public int getNftcntrFlag() {
        return nftcntrFlag;
    }

    public void setNftcntrFlag(int nftcntrFlag) {
        this.nftcntrFlag = nftcntrFlag;
    }

    public String getNorFlag() {
        return norFlag;
    }

    public void setNorFlag(String norFlag) {
        this.norFlag = norFlag;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public long getOutPpsStatStr() {
        return outPpsStatStr;
    }

    public void setOutPpsStatStr(long outPpsStatStr) {
        this.outPpsStatStr = outPpsStatStr;
    }

    public String getOutPpsStatStrCode() {
        return outPpsStatStrCode;
    }

    public void setOutPpsStatStrCode(String outPpsStatStrCode) {
        this.outPpsStatStrCode = outPpsStatStrCode;
    }

    public long getOutPpsStr() {
        return outPpsStr;
    }

    public void setOutPpsStr(long outPpsStr) {
        this.outPpsStr = outPpsStr;
    }

    public String getOutPpsStrCode() {
        return outPpsStrCode;
    }

    public void setOutPpsStrCode(String outPpsStrCode) {
        this.outPpsStrCode = outPpsStrCode;
    }

    public String getOutRefQrcode() {
        return outRefQrcode;
    }

    public void setOutRefQrcode(String outRefQrcode) {
        this.outRefQrcode = outRefQrcode;
    }

    public int getOutSystemId() {
        return outSystemId;
    }

    /**
     * Accepts any int including negatives, and the bean never maps the number to anything, so its
     * meaning lives entirely with the callers.
     */
    public void setOutSystemId(int outSystemId) {
        this.outSystemId = outSystemId;
    }

    public String getOwcFlag() {
        return owcFlag;
    }

    public void setOwcFlag(String owcFlag) {
        this.owcFlag = owcFlag;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public long getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(long receiptId) {
        this.receiptId = receiptId;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public long getReceiptOwnerId() {
        return receiptOwnerId;
    }

    public void setReceiptOwnerId(long receiptOwnerId) {
        this.receiptOwnerId = receiptOwnerId;
    }

    public String getReceiptOwnerName() {
        return receiptOwnerName;
    }

    public void setReceiptOwnerName(String receiptOwnerName) {
        this.receiptOwnerName = receiptOwnerName;
    }

    public long getReceiptStatusCode() {
        return receiptStatusCode;
    }

    /**
     * Updates only the numeric status: receiptStatusCodeStr and receiptStatusCycle are not
     * refreshed, so a caller changing the status must set the text fields too.
     */
    public void setReceiptStatusCode(long receiptStatusCode) {
        this.receiptStatusCode = receiptStatusCode;
    }

    public String getReceiptStatusCodeStr() {
        return receiptStatusCodeStr;
    }

    public void setReceiptStatusCodeStr(String receiptStatusCodeStr) {
        this.receiptStatusCodeStr = receiptStatusCodeStr;
    }

    public String getReceiptStatusCycle() {
        return receiptStatusCycle;
    }

    public void setReceiptStatusCycle(String receiptStatusCycle) {
        this.receiptStatusCycle = receiptStatusCycle;
    }

    public long getReceiptType() {
        return receiptType;
    }

    /**
     * receiptType is a long and receiptTypeCode a String, set independently; neither setter
     * changes the other.
     */
    public void setReceiptType(long receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceiptTypeCode() {
        return receiptTypeCode;
    }

    public void setReceiptTypeCode(String receiptTypeCode) {
        this.receiptTypeCode = receiptTypeCode;
    }

    public String getRemarkDesc() {
        return remarkDesc;
    }

    public void setRemarkDesc(String remarkDesc) {
        this.remarkDesc = remarkDesc;
    }

    public String getRepcntrFlag() {
        return repcntrFlag;
    }

    public void setRepcntrFlag(String repcntrFlag) {
        this.repcntrFlag = repcntrFlag;
    }

    public String getReservedNo() {
        return reservedNo;
    }

    public void setReservedNo(String reservedNo) {
        this.reservedNo = reservedNo;
    }

    public String getRtnPlaceAddr() {
        return rtnPlaceAddr;
    }

    public void setRtnPlaceAddr(String rtnPlaceAddr) {
        this.rtnPlaceAddr = rtnPlaceAddr;
    }

    public String getRtnPlaceCode() {
        return rtnPlaceCode;
    }

    public void setRtnPlaceCode(String rtnPlaceCode) {
        this.rtnPlaceCode = rtnPlaceCode;
    }

    public String getRtnPlaceCstcode() {
        return rtnPlaceCstcode;
    }

    public void setRtnPlaceCstcode(String rtnPlaceCstcode) {
        this.rtnPlaceCstcode = rtnPlaceCstcode;
    }

    public long getRtnPlaceCstid() {
        return rtnPlaceCstid;
    }

    /**
     * Takes a long, while setTrustCstid takes an int, so the two customer ids cannot be copied
     * into each other without care.
     */
    public void setRtnPlaceCstid(long rtnPlaceCstid) {
        this.rtnPlaceCstid = rtnPlaceCstid;
    }

    public String getRtnPlaceCstname() {
        return rtnPlaceCstname;
    }

    public void setRtnPlaceCstname(String rtnPlaceCstname) {
        this.rtnPlaceCstname = rtnPlaceCstname;
    }

    public long getRtnPlaceId() {
        return rtnPlaceId;
    }

    public void setRtnPlaceId(long rtnPlaceId) {
        this.rtnPlaceId = rtnPlaceId;
    }

    public String getRtnPlaceStr() {
        return rtnPlaceStr;
    }

    public void setRtnPlaceStr(String rtnPlaceStr) {
        this.rtnPlaceStr = rtnPlaceStr;
    }

    public String getRtnPlaceStrBase() {
        return rtnPlaceStrBase;
    }

    public void setRtnPlaceStrBase(String rtnPlaceStrBase) {
        this.rtnPlaceStrBase = rtnPlaceStrBase;
    }

    public String getRtnPlaceTel() {
        return rtnPlaceTel;
    }

    public void setRtnPlaceTel(String rtnPlaceTel) {
        this.rtnPlaceTel = rtnPlaceTel;
    }

    public String getSealNo() {
        return sealNo;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }

    public int getTransToolType() {
        return transToolType;
    }

    /**
     * transToolType is a plain int; any value is stored and nothing here restricts it to a known
     * set.
     */
    public void setTransToolType(int transToolType) {
        this.transToolType = transToolType;
    }

    /**
     * truckId and truckNo are separate Strings; setting one leaves the other as it was.
     */
    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getTrustCode() {
        return trustCode;
    }

    public void setTrustCode(String trustCode) {
        this.trustCode = trustCode;
    }

    public int getTrustCstid() {
        return trustCstid;
    }

    /**
     * Takes an int, so a caller copying a long id such as rtnPlaceCstid must narrow it; (int)
     * 3000000000L stores -1294967296 with no error raised.
     */
    public void setTrustCstid(int trustCstid) {
        this.trustCstid = trustCstid;
    }

    public long getTrustId() {
        return trustId;
    }

    public void setTrustId(long trustId) {
        this.trustId = trustId;
    }

    public String getTrustName() {
        return trustName;
    }

    public void setTrustName(String trustName) {
        this.trustName = trustName;
    }

    /**
     * vesselCname and vesselEname are independent strings; either may be null while the other is
     * set.
     */
    public String getVesselCname() {
        return vesselCname;
    }

    public void setVesselCname(String vesselCname) {
        this.vesselCname = vesselCname;
    }

    public String getVesselEname() {
        return vesselEname;
    }

    public void setVesselEname(String vesselEname) {
        this.vesselEname = vesselEname;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    /**
     * These fields are declared below the accessors that use them; Java resolves field names
     * across the whole class body, so placement has no effect on behaviour and new fields can go
     * in either block.
     */
    private String outRefQrcode;
    private int outSystemId;
    private String owcFlag;
    private String receiptDate;
    private long receiptId;
    private String receiptNo;
    private long receiptOwnerId;
    private String receiptOwnerName;
    /**
     * receiptStatusCode, receiptStatusCodeStr and receiptStatusCycle are three independent fields;
     * no code keeps the number and its text forms in step.
     */
    private long receiptStatusCode;
    private String receiptStatusCodeStr;
    private String receiptStatusCycle;
    private long receiptType;
    private String receiptTypeCode;
    private String remarkDesc;
    private String repcntrFlag;
    private String reservedNo;
    private String rtnPlaceAddr;
    private String rtnPlaceCode;
    private String rtnPlaceCstcode;
    /**
     * rtnPlaceCstid is a long, while the similarly named trustCstid below is an int, so values
     * above 2147483647 fit only here.
     */
    private long rtnPlaceCstid;
    private String rtnPlaceCstname;
    private long rtnPlaceId;
    private String rtnPlaceStr;
    private String rtnPlaceStrBase;
    private String rtnPlaceTel;
    /**
     * sealNo is a single String with no format check; an empty string and null are both possible
     * and stay distinct.
     */
    private String sealNo;
    private int transToolType;
    private String truckId;
    private String truckNo;
    private String trustCode;
    private int trustCstid;
    /**
     * trustId is a long although trustCstid next to it is an int; the two setters are unrelated.
     */
    private long trustId;
    private String trustName;
    private String vesselCname;
    private String vesselEname;
    /**
     * Every field is private, so code outside this class reaches state only through accessors; a
     * new field needs its own get/set pair to be usable.
     */
    private String voyageNo;

}
