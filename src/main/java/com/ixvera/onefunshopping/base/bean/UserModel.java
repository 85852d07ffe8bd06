/*
 * User details with id, nickname, avatar, invite code, score, birthday and two mobile fields, read
 * and written by fastjson through the accessors.
 */
package com.ixvera.onefunshopping.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * User details (/api/v1/5c78c4772da97). mobile is for display, _mobile the full number.
 */
public class UserModel {
    private String id;
    private String user_nickname;
    private String head_img;
    private String invite_code;
    private int score;
    /**
     * birthday stays a String exactly as received; no date parsing happens here.
     */
    private String birthday;
    private String mobile;
    private String _mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Pins the JSON key to "_mobile" when writing, instead of leaving fastjson to derive a name
     * from get_mobile, which keeps it apart from the mobile property.
     */
    @JSONField(name = "_mobile")
    public String get_mobile() {
        return _mobile;
    }

    /**
     * The setter carries the same name, so parsing reads "_mobile" into this field.
     */
    @JSONField(name = "_mobile")
    public void set_mobile(String _mobile) {
        this._mobile = _mobile;
    }
}
