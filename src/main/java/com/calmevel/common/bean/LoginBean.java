/*
 * Holds login result fields as a plain mutable object. Each private field has a matching getter
 * and setter that reads or writes it directly, with no checks. toString builds a one-line summary.
 * Unset int fields read as 0 and unset String fields as null.
 */
package com.calmevel.common.bean;

import androidx.annotation.Keep;

/**
 * The Keep annotation tells the shrinker to keep this class rather than remove or rename it, so
 * its field and method names stay as written.
 */
@Keep
public class LoginBean {

    private String deviceId;
    private int gender;
    private int genderChoose;
    private String icon;
    private int in;
    private String nickName;
    private String token;
    private String userId;
    private int newUser;
    private int showConfirm;

    public int getShowConfirm() {
        return showConfirm;
    }

    public void setShowConfirm(int showConfirm) {
        this.showConfirm = showConfirm;
    }

    /**
     * Declared among the accessors rather than with the other fields; where it sits has no effect
     * on behaviour.
     */
    private int weChatLoginType;

    public int getWeChatLoginType() {
        return weChatLoginType;
    }

    public void setWeChatLoginType(int weChatLoginType) {
        this.weChatLoginType = weChatLoginType;
    }

    public int getNewUser() {
        return newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGenderChoose() {
        return genderChoose;
    }

    public void setGenderChoose(int genderChoose) {
        this.genderChoose = genderChoose;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIn() {
        return in;
    }

    public void setIn(int in) {
        this.in = in;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists eight fields; newUser, showConfirm and weChatLoginType are left out. Every String
        // field is wrapped in single quotes except userId, so a null userId prints as null while a
        // null nickName prints as 'null'.
        return "LoginBean{" +
                "deviceId='" + deviceId + '\'' +
                ", gender=" + gender +
                ", genderChoose=" + genderChoose +
                ", icon='" + icon + '\'' +
                ", in=" + in +
                ", nickName='" + nickName + '\'' +
                ", token='" + token + '\'' +
                ", userId=" + userId +
                '}';
    }
}
