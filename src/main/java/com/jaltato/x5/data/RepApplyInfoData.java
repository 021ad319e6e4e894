/*
 * Holds five String details of a repair application, each stored and returned unchanged and null
 * until set.
 */
package com.jaltato.x5.data;

/**
 * repApply-In中获取的相关信息
 */
public class RepApplyInfoData extends BaseResultData{
    /**说明备注*/
    private String remarkDesc;
    /**维修备注*/
    private String repapplyMemo;
    /**维修的场站名称*/
    private String repapplyPlaceName;
    /**维修的原因的名称*/
    private String repapplyReaName;
    /**托运人的名称*/
    private String trustCstName;

    /**
     * General remark, kept separate from repapplyMemo; neither is derived from the other.
     */
    public String getRemarkDesc() {
        return remarkDesc;
    }

    public void setRemarkDesc(String remarkDesc) {
        this.remarkDesc = remarkDesc;
    }

    public String getRepapplyMemo() {
        return repapplyMemo;
    }

    public void setRepapplyMemo(String repapplyMemo) {
        this.repapplyMemo = repapplyMemo;
    }

    /**
     * Only the place name is held here, not an id or a code, so lookups by id cannot start from
     * this object.
     */
    public String getRepapplyPlaceName() {
        return repapplyPlaceName;
    }

    public void setRepapplyPlaceName(String repapplyPlaceName) {
        this.repapplyPlaceName = repapplyPlaceName;
    }

    /**
     * Name of the repair reason as text, with no matching code or id field in this class.
     */
    public String getRepapplyReaName() {
        return repapplyReaName;
    }

    public void setRepapplyReaName(String repapplyReaName) {
        this.repapplyReaName = repapplyReaName;
    }

    public String getTrustCstName() {
        return trustCstName;
    }

    public void setTrustCstName(String trustCstName) {
        this.trustCstName = trustCstName;
    }
}
