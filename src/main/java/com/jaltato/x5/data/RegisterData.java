/*
 * Holds the values returned after registration: login id and name, phone number, numeric user id
 * and status code.
 */
package com.jaltato.x5.data;

/**
 * 注册返回数据
 */
public class RegisterData extends BaseResultData{
    /**
     * String login id, kept apart from the numeric userId; nothing links the two.
     */
    private String loginUserid;
    private String loginUsername;
    private String phoneNumber;
    /**
     * Numeric user id, 0 until set, since long defaults to 0.
     */
    private long userId;
    /**
     * Raw int status with no range check; 0 both when unset and when 0 was set.
     */
    private int userStatusCode;

    public String getLoginUserid() {
        return loginUserid;
    }

    public void setLoginUserid(String loginUserid) {
        this.loginUserid = loginUserid;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserStatusCode() {
        return userStatusCode;
    }

    public void setUserStatusCode(int userStatusCode) {
        this.userStatusCode = userStatusCode;
    }
}
