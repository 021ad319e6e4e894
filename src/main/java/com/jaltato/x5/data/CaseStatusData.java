/*
 * Extends the base status and error fields with nine more string fields and three long fields,
 * each read and written through a plain getter and setter that do no checks or conversion. It
 * holds no logic of its own, and since it does not override toString, logging an instance shows
 * only the base status and error values and none of these.
 */
package com.jaltato.x5.data;

public class CaseStatusData extends BaseResultData {

    /**
     * These strings start as null, so callers must handle null for any field that was never
     * filled.
     */
    private String brkLevel;
    private String brkLevelName;
    private String brkList;
    private String dirtyCodeName;
    private String dmgCodeName;
    private String partList;

    private String cntrNo;
    private String inspectType;
    private String desc;
    /**
     * The three long fields start at 0 rather than null, so a 0 can mean either never set or set
     * to 0.
     */
    private long cntrInsprst;
    private long gensetInsprst;
    private long receiptId;

    public String getBrkLevel() {
        return brkLevel;
    }

    public String getBrkLevelName() {
        return brkLevelName;
    }

    public String getBrkList() {
        return brkList;
    }

    public long getCntrInsprst() {
        return cntrInsprst;
    }

    public String getCntrNo() {
        return cntrNo;
    }

    public String getDesc() {
        return desc;
    }

    public String getDirtyCodeName() {
        return dirtyCodeName;
    }

    public String getDmgCodeName() {
        return dmgCodeName;
    }

    public long getGensetInsprst() {
        return gensetInsprst;
    }

    public String getInspectType() {
        return inspectType;
    }

    public String getPartList() {
        return partList;
    }

    public long getReceiptId() {
        return receiptId;
    }

    /**
     * Each setter replaces the value outright, including with null for strings, and returns
     * nothing, so calls cannot be chained.
     */
    public void setBrkLevel(String brkLevel) {
        this.brkLevel = brkLevel;
    }

    public void setBrkLevelName(String brkLevelName) {
        this.brkLevelName = brkLevelName;
    }

    public void setBrkList(String brkList) {
        this.brkList = brkList;
    }

    public void setCntrInsprst(long cntrInsprst) {
        this.cntrInsprst = cntrInsprst;
    }

    public void setCntrNo(String cntrNo) {
        this.cntrNo = cntrNo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDirtyCodeName(String dirtyCodeName) {
        this.dirtyCodeName = dirtyCodeName;
    }

    public void setDmgCodeName(String dmgCodeName) {
        this.dmgCodeName = dmgCodeName;
    }

    public void setGensetInsprst(long gensetInsprst) {
        this.gensetInsprst = gensetInsprst;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public void setPartList(String partList) {
        this.partList = partList;
    }

    public void setReceiptId(long receiptId) {
        this.receiptId = receiptId;
    }
}
