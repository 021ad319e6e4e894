/*
 * Bundles the six string fields of a re-sign pickup request. Arguments are stored as given, with
 * no null handling, so a null argument stays null. Only the constructor assigns the fields.
 */
package com.jaltato.x5.request;

/**
 *
 * 重签提版所需参数封装
 */

public class ChangeCntrParams {
    private String receiptId;
    private String remarkDesc;
    private String repapplyMemo;
    private String repapplyPlaceId;
    private String repapplyRea;
    private String trustCstId;

    public ChangeCntrParams(String receiptId, String remarkDesc, String repapplyMemo,
                            String repapplyPlaceId, String repapplyRea, String trustCstId) {
        this.receiptId = receiptId;
        this.remarkDesc = remarkDesc;
        this.repapplyMemo = repapplyMemo;
        this.repapplyPlaceId = repapplyPlaceId;
        this.repapplyRea = repapplyRea;
        this.trustCstId = trustCstId;
    }
}
