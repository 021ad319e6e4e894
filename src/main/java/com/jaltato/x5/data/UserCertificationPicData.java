/*
 * Result object wrapping a single UserCertificationPicBean, stored and returned by reference and
 * null until setData is called.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.UserCertificationPicBean;

/**
 * 获取用户证件数据
 */
public class UserCertificationPicData extends BaseResultData {

    private UserCertificationPicBean data;

    public UserCertificationPicBean getData() {
        return data;
    }

    public void setData(UserCertificationPicBean data) {
        this.data = data;
    }

}
