/*
 * Plain mutable holder of one user's account fields on top of BaseResultData. Every field has a
 * matching getter and setter with no checks, so any value, including null, is stored as given. No
 * field is derived from or checked against another, so keeping them consistent is up to whoever
 * fills the object.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.TypesBean;

import java.util.List;

/**
 * 登录/取用户信息
 */
public class UserCenterData extends BaseResultData {

    private String applyCstId;
    private String applyCstName;
    private String email;
    private String favoriteTruckno;
    private String loginUsername;
    private String personId;
    /**
     * Held as a String rather than a boolean, so its values are whatever the filler supplies;
     * nothing here parses them.
     */
    private String personIdConfirmed;
    private String phoneNumber;
    private String userCstName;
    /**
     * Primitive long, so an object whose id was never set reports 0 rather than null.
     */
    private long userId;
    private String userName;
    /**
     * Primitive int that reads 0 until set; this class attaches no meaning to particular codes.
     */
    private int userStatusCode;
    /**
     * The list reference is stored and handed back directly, so changes a caller makes to the
     * returned list show up in this object; it is null until set.
     */
    private List<TypesBean> types;

    public String getApplyCstId() {
        return applyCstId;
    }

    public String getApplyCstName() {
        return applyCstName;
    }

    public String getEmail() {
        return email;
    }

    public String getFavoriteTruckno() {
        return favoriteTruckno;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonIdConfirmed() {
        return personIdConfirmed;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public String getUserCstName() {
        return userCstName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserStatusCode() {
        return userStatusCode;
    }

    public void setApplyCstId(String applyCstId) {
        this.applyCstId = applyCstId;
    }

    public void setApplyCstName(String applyCstName) {
        this.applyCstName = applyCstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavoriteTruckno(String favoriteTruckno) {
        this.favoriteTruckno = favoriteTruckno;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonIdConfirmed(String personIdConfirmed) {
        this.personIdConfirmed = personIdConfirmed;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public void setUserCstName(String userCstName) {
        this.userCstName = userCstName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatusCode(int userStatusCode) {
        this.userStatusCode = userStatusCode;
    }

}
