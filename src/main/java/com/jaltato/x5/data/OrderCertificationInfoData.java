/*
 * Wraps a single OrderCertificationInfoBean in one data field, which stays null until setData is
 * called.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.OrderCertificationInfoBean;

/**
 * 订单认证详细情况,单个返回值
 */
public class OrderCertificationInfoData extends BaseResultData {

    private OrderCertificationInfoBean data;

    public OrderCertificationInfoBean getData() {
        return data;
    }

    public void setData(OrderCertificationInfoBean data) {
        this.data = data;
    }
}
