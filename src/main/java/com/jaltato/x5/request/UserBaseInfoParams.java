/*
 * Carries personId plus the new email and userName used to update a user's basic information;
 * values are stored unchanged.
 */
package com.jaltato.x5.request;

/**
 * 修改用户基本信息所需参数封装
 */

public class UserBaseInfoParams {
    private String personId;
    private String email;
    private String userName;

    public UserBaseInfoParams(String personId, String email, String userName) {
        this.personId = personId;
        this.email = email;
        this.userName = userName;
    }
}
