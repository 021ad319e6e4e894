/*
 * Holds the detail of one EIR order as a flat, mutable set of fields, each read and written
 * through its own getter and setter pair, with no logic, checks or derived values. The fields fall
 * into groups: container, pickup place, return place, carrier, shipper, vessel, receipt and
 * status. Many of these groups pair a numeric id with a String code or name that is set
 * separately. Unset int and long fields read 0 and unset String and List fields read null, so a
 * stored 0 cannot be told apart from a value never set. No call order is required: any setter may
 * run at any time, and the last write wins.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.EirInspectBean;

import java.util.List;

/**
 * EIR订单详情(单个返回值)
 */
public class MyEirOrderDetailData extends BaseResultData{

    /**箱号允许自定义*/
    private int allowCntrNo;
    /**是否允许用户请求现场确认*/
    private int allowDrConfirmRtn;
    /**订舱单号*/
    private String billNbr;
    /**集装箱号*/
    private String cntrNo;
    /**集装箱所有者code*/
    private String cntrOwnerCode;
    /**集装箱尺寸代码*/
    private String cntrSizeCode;
    /**集装箱尺寸ID*/
    private long cntrSizeId;
    /**集装箱类型代码*/
    private String cntrTypeCode;
    /**集装箱类型ID*/
    private long cntrTypeId;
    /**用箱人code*/
    private String cntrUserCode;
    /**用箱人ID*/
    private long cntrUserId;
    /**用箱人名称*/
    private String cntrUserName;
    /**截止时间*/
    private String deadlineTime;
    /**提货码头地址*/
    private String delivPlaceAddr;
    /**提货码头code*/
    private String delivPlaceCode;
    /**提货码头所属公司code*/
    private String delivPlaceCstcode;
    /**提货码头所属公司名称*/
    private String delivPlaceCstname;
    /**提货码头ID*/
    private long delivPlaceId;
    /**提货码头名称*/
    private String delivPlaceStr;
    /**提货码头code**/
    private String delivPlaceStrBase;
    /**提货码头电话*/
    private String delivPlaceTel;
    /**目的地代码*/
    private String delivToStr;
    /**目的港口*/
    private String destPortCode;
    /**脏污状态码(多个混合)*/
    private String dirtyCodeStr;
    /**损坏状态码(多个混合)*/
    private String dmgCodeStr;
    /**EIR提箱专用 */
    private List<EirInspectBean> eirInspectList;
    /**码头联系人ID*/
    private String empId;
    /**码头联系人名称*/
    private String empName;
    /**码头联系人身份证*/
    private String empPersonId;
    /**码头联系人电话*/
    private String empTel;
    /**提箱检查第一次是否通过*/
    private int exptIspfstCfm;
    /**提箱检查第二次是否通过*/
    private int exptIspsecCfm;
    /**堆存免费期天数*/
    private int freeDays;
    /**场站堆存免费期*/
    private String freeTimePeriod;
    /**承运人code*/
    private String haulierCode;
    /**承运人ID*/
    private long haulierId;
    /**承运人名称*/
    private String haulierName;
    /**
     * Plain String with no documented meaning here; it is stored and returned exactly as given,
     * and is null until set.
     */
    private String hcSubstitutedFlag;
    /**
     * Held as a String, unlike the numeric place ids in this class; it is null until set, and no
     * code ties it to destPortCode.
     */
    private String inPortcode;
    /**进场站箱事由状态ID*/
    private long inPpsStatStr;
    /**进场站箱事由状态码*/
    private String inPpsStatStrCode;
    /**进场站箱事由ID*/
    private long inPpsStr;
    /**进场站箱事由code*/
    private String inPpsStrCode;
    /**创建时间*/
    private String inputDate;
    /**来源标志*/
    private long inputFlag;
    /**创建人id*/
    private long inputUserid;
    /**是否绑定集装箱*/
    private int isbind;
    /**
     * String flag kept as raw text, so callers compare its content themselves; it is null until
     * set.
     */
    private String norFlag;
    /**操作时间*/
    private String operateDate;
    /**出场站箱事由状态ID*/
    private long outPpsStatStr;
    /**出场站箱事由状态码*/
    private String outPpsStatStrCode;
    /**出场站箱事由ID*/
    private long outPpsStr;
    /**出场站箱事由code*/
    private String outPpsStrCode;
    /**出场时间*/
    private String outTime;
    /**延期办理判断标志*/
    private String owcFlag;
    /**提箱日期*/
    private String receiptDate;
    /**单据Id*/
    private long receiptId;
    /**单据号*/
    private String receiptNo;
    /**提箱人Id*/
    private long receiptOwnerId;
    /**提箱人名字*/
    private String receiptOwnerName;
    /**EIR申请的状态ID*/
    private long receiptStatusCode;
    /**EIR申请的状态码*/
    private String receiptStatusCodeStr;
    /**操作状态循环标志*/
    private String receiptStatusCycle;
    /**单据类型ID*/
    private long receiptType;
    /**单据类型code*/
    private String receiptTypeCode;
    /**备注，描述*/
    private String remarkDesc;
    /**
     * String, so any leading zeros or letters survive unchanged; it is null until set.
     */
    private String reservedNo;
    /**回场站地址*/
    private String rtnPlaceAddr;
    /**回场站Code*/
    private String rtnPlaceCode;
    /**回场站所属公司code**/
    private String rtnPlaceCstcode;
    /**回场站所属公司ID*/
    private long rtnPlaceCstid;
    /**回场站所属公司名称*/
    private String rtnPlaceCstname;
    /**场站Id*/
    private long rtnPlaceId;
    /**场站名称*/
    private String rtnPlaceStr;
    /**回场站code*/
    private String rtnPlaceStrBase;
    /**回场站电话*/
    private String rtnPlaceTel;
    /**铅封号*/
    private String sealNo;
    /**运输工具类型*/
    private int transToolType;
    /**
     * Held apart from truckNo; both are Strings, and nothing here keeps the two in step.
     */
    private String truckId;
    /**车牌号*/
    private String truckNo;
    /**托运人code*/
    private String trustCode;
    /**托运人所属公司ID*/
    private int trustCstid;
    /**托运人ID*/
    private long trustId;
    /**托运人名称*/
    private String trustName;
    /**船名（中文）*/
    private String vesselCname;
    /**船只名称（英文）*/
    private String vesselEname;
    /**航次号*/
    private String voyageNo;

    /**
     * Returns the raw int. The class sets no range, so any int a caller stored comes back, and 0
     * when never set.
     */
    public int getAllowCntrNo() {
        return allowCntrNo;
    }

    /**
     * Stores any int unchanged; there is no check that the value is 0 or 1.
     */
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
     * Returned as stored; a booking number with letters or leading zeros keeps them because the
     * field is a String.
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

    /**
     * Numeric partner of cntrSizeCode. The two are set by separate calls, so nothing keeps the id
     * and the code consistent.
     */
    public long getCntrSizeId() {
        return cntrSizeId;
    }

    public void setCntrSizeId(long cntrSizeId) {
        this.cntrSizeId = cntrSizeId;
    }

    public String getCntrTypeCode() {
        return cntrTypeCode;
    }

    public void setCntrTypeCode(String cntrTypeCode) {
        this.cntrTypeCode = cntrTypeCode;
    }

    /**
     * Numeric partner of cntrTypeCode; it reads 0 when unset, since a long field defaults to 0.
     */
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

    /**
     * Id of the container user, kept apart from cntrUserCode and cntrUserName, which are set
     * separately.
     */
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
     * Returns the stored text unparsed; there is no format check, so ordering or comparing
     * deadlines needs the caller to parse it first.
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

    /**
     * Reads 0 when never set, because long defaults to 0. The pickup place's String fields stay
     * null in that case.
     */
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

    /**
     * Separate from delivPlaceCode, although both doc comments call them a code; each is stored on
     * its own and neither is derived from the other.
     */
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

    public String getDelivToStr() {
        return delivToStr;
    }

    public void setDelivToStr(String delivToStr) {
        this.delivToStr = delivToStr;
    }

    public String getDestPortCode() {
        return destPortCode;
    }

    public void setDestPortCode(String destPortCode) {
        this.destPortCode = destPortCode;
    }

    /**
     * Returns the mixed codes as one String exactly as stored; nothing here splits or validates
     * them, so the caller does any splitting.
     */
    public String getDirtyCodeStr() {
        return dirtyCodeStr;
    }

    public void setDirtyCodeStr(String dirtyCodeStr) {
        this.dirtyCodeStr = dirtyCodeStr;
    }

    /**
     * Same handling as dirtyCodeStr: one String holding several codes, returned without splitting.
     */
    public String getDmgCodeStr() {
        return dmgCodeStr;
    }

    public void setDmgCodeStr(String dmgCodeStr) {
        this.dmgCodeStr = dmgCodeStr;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to or removes from it
     * changes this object's state. It is null until set.
     */
    public List<EirInspectBean> getEirInspectList() {
        return eirInspectList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen through
     * getEirInspectList; passing null clears it.
     */
    public void setEirInspectList(List<EirInspectBean> eirInspectList) {
        this.eirInspectList = eirInspectList;
    }

    /**
     * Held as a String, unlike the long ids elsewhere, so it may carry non-numeric text; it is
     * null until set.
     */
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

    /**
     * Raw int as stored. An unset value and an explicit 0 both read 0.
     */
    public int getExptIspfstCfm() {
        return exptIspfstCfm;
    }

    public void setExptIspfstCfm(int exptIspfstCfm) {
        this.exptIspfstCfm = exptIspfstCfm;
    }

    /**
     * Raw int for the second check, set independently of exptIspfstCfm; no code requires the first
     * to be set before the second.
     */
    public int getExptIspsecCfm() {
        return exptIspsecCfm;
    }

    public void setExptIspsecCfm(int exptIspsecCfm) {
        this.exptIspsecCfm = exptIspsecCfm;
    }

    /**
     * A day count as an int with no lower bound, so a negative value is stored as given.
     */
    public int getFreeDays() {
        return freeDays;
    }

    public void setFreeDays(int freeDays) {
        this.freeDays = freeDays;
    }

    /**
     * Free-period text kept apart from freeDays; neither field is computed from the other.
     */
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

    /**
     * Numeric id of the carrier, paired with haulierCode and haulierName, which are set by
     * separate calls.
     */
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

    /**
     * Returns a long even though the name ends in Str; the matching String code lives in
     * inPpsStatStrCode.
     */
    public long getInPpsStatStr() {
        return inPpsStatStr;
    }

    public void setInPpsStatStr(long inPpsStatStr) {
        this.inPpsStatStr = inPpsStatStr;
    }

    /**
     * String code paired with the numeric inPpsStatStr. The two are set separately, so nothing
     * enforces a match.
     */
    public String getInPpsStatStrCode() {
        return inPpsStatStrCode;
    }

    public void setInPpsStatStrCode(String inPpsStatStrCode) {
        this.inPpsStatStrCode = inPpsStatStrCode;
    }

    /**
     * Numeric value, 0 when unset; its String code is held in inPpsStrCode.
     */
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

    /**
     * The source flag is a long, not a boolean, so callers compare numbers; it reads 0 when unset.
     */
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

    /**
     * Raw int with no range check; it reads 0 when unset.
     */
    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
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

    /**
     * Numeric outgoing status, the counterpart of inPpsStatStr; its String code is in
     * outPpsStatStrCode.
     */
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

    /**
     * Numeric outgoing reason, 0 when unset; its String code is in outPpsStrCode.
     */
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

    /**
     * Exit time kept as unparsed text, with no format enforced; it is null until set.
     */
    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOwcFlag() {
        return owcFlag;
    }

    public void setOwcFlag(String owcFlag) {
        this.owcFlag = owcFlag;
    }

    /**
     * Date kept as text, with no parsing or format check in this class.
     */
    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    /**
     * Numeric receipt id, distinct from the String receiptNo; both are set separately.
     */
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

    /**
     * Numeric status id as a long; the readable code sits in receiptStatusCodeStr, and nothing
     * keeps the two aligned.
     */
    public long getReceiptStatusCode() {
        return receiptStatusCode;
    }

    public void setReceiptStatusCode(long receiptStatusCode) {
        this.receiptStatusCode = receiptStatusCode;
    }

    public String getReceiptStatusCodeStr() {
        return receiptStatusCodeStr;
    }

    public void setReceiptStatusCodeStr(String receiptStatusCodeStr) {
        this.receiptStatusCodeStr = receiptStatusCodeStr;
    }

    /**
     * Held as a String, so callers compare its text rather than a number or boolean.
     */
    public String getReceiptStatusCycle() {
        return receiptStatusCycle;
    }

    public void setReceiptStatusCycle(String receiptStatusCycle) {
        this.receiptStatusCycle = receiptStatusCycle;
    }

    /**
     * Numeric receipt type, paired with receiptTypeCode, which is set by its own call.
     */
    public long getReceiptType() {
        return receiptType;
    }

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

    /**
     * Held as a long, while the shipper's trustCstid is an int, so the two company ids accept
     * different ranges.
     */
    public long getRtnPlaceCstid() {
        return rtnPlaceCstid;
    }

    public void setRtnPlaceCstid(long rtnPlaceCstid) {
        this.rtnPlaceCstid = rtnPlaceCstid;
    }

    public String getRtnPlaceCstname() {
        return rtnPlaceCstname;
    }

    public void setRtnPlaceCstname(String rtnPlaceCstname) {
        this.rtnPlaceCstname = rtnPlaceCstname;
    }

    /**
     * Numeric return-place id, 0 when unset; the place's name and codes are stored separately.
     */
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

    /**
     * Kept apart from rtnPlaceCode, although both doc comments call them a code; neither is
     * derived from the other.
     */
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

    /**
     * Transport type as a raw int; there is no range check, and it reads 0 when unset.
     */
    public int getTransToolType() {
        return transToolType;
    }

    public void setTransToolType(int transToolType) {
        this.transToolType = transToolType;
    }

    /**
     * Returns the String truck id, which is independent of truckNo.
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

    /**
     * Returns an int, unlike the long ids elsewhere in this class; any value outside the int range
     * cannot be held.
     */
    public int getTrustCstid() {
        return trustCstid;
    }

    /**
     * Accepts only int values, so a caller holding a long id must narrow it before calling.
     */
    public void setTrustCstid(int trustCstid) {
        this.trustCstid = trustCstid;
    }

    /**
     * Numeric shipper id, paired with trustCode and trustName, which are set by separate calls.
     */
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
     * Chinese vessel name, held apart from vesselEname; setting one never fills the other.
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

    /**
     * Voyage number kept as a String, so any letters or leading zeros are preserved.
     */
    public String getVoyageNo() {
        return voyageNo;
    }

    /**
     * Overwrites any earlier voyage number; like every setter here, the last call wins.
     */
    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }
}
