/*
 * Carries the ten fields of a re-sign container pickup request: bill, seal and container numbers,
 * container size and type, return place, truck, trust code, vessel and voyage. Unlike the sibling
 * holders, it passes every argument through StringUtils.nullToEmpty before storing it.
 */
package com.jaltato.x5.request;

import com.jaltato.x5.utils.StringUtils;

/**
 * 重签提箱所需参数封装
 */
public class EirChangeApplyInfoParams {
    private String billNbr;
    private String sealNo;
    private String cntrNo;
    private String cntrSize;
    private String cntrType;
    private String rtnPlaceCode;
    private String truckNo;
    private String trustCode;
    private String vesselEname;
    private String voyageNo;

    /**
     * All ten parameters are Strings, so swapping two arguments still compiles and stores each
     * value under the wrong field.
     */
    public EirChangeApplyInfoParams(String billNbr, String sealNo, String cntrNo, String cntrSize,
                                    String cntrType, String rtnPlaceCode, String truckNo, String trustCode,
                                    String vesselEname, String voyageNo) {
        this.billNbr = StringUtils.nullToEmpty(billNbr);
        this.sealNo = StringUtils.nullToEmpty(sealNo);
        this.cntrNo = StringUtils.nullToEmpty(cntrNo);
        this.cntrSize = StringUtils.nullToEmpty(cntrSize);
        this.cntrType = StringUtils.nullToEmpty(cntrType);
        this.rtnPlaceCode = StringUtils.nullToEmpty(rtnPlaceCode);
        this.truckNo = StringUtils.nullToEmpty(truckNo);
        this.trustCode = StringUtils.nullToEmpty(trustCode);
        this.vesselEname = StringUtils.nullToEmpty(vesselEname);
        this.voyageNo = StringUtils.nullToEmpty(voyageNo);
    }
}
