/*
 * Wraps the single operId sent when deleting a delegation relationship.
 */
package com.jaltato.x5.request;

/**
 * 删除委托关系所需参数封装
 */
public class ApplyCstDelParams {
    private String operId;

    public ApplyCstDelParams(String operId) {
        this.operId = operId;
    }
}
