/*
 * Reply of findCompany and getCompanyNames, adding the list of companies in data to the common
 * result fields.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.CompanyNameBean;

import java.util.List;

/**
 * 公司名称
 */
public class CompanyNameData extends BaseResultData {

    private List<CompanyNameBean> data;

    public List<CompanyNameBean> getData() {
        return data;
    }

    public void setData(List<CompanyNameBean> data) {
        this.data = data;
    }
}
