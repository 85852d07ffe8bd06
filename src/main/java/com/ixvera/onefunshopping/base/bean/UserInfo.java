/*
 * The logged-in user's record: id and user_token plus profile fields and the payment-password and
 * registration flags. Some fields are public and read directly, others are private behind getters,
 * and head_img is both.
 */
package com.ixvera.onefunshopping.base.bean;

/**
 * The logged-in user as the login replies carry it (data.userinfo); AccountManger keeps it in
 * preferences under "user_info". user_token goes out as the "user-token" header.
 */
public class UserInfo {
    public String id;
    /**
     * user_token is public with no accessor, so it is read directly from the field.
     */
    public String user_token;
    public String customer_service1;
    /**
     * head_img is public and also has an accessor pair; both reach the same field.
     */
    public String head_img;
    /**
     * is_set_paypwd and is_register are ints, so test them against numbers; a missing key leaves
     * 0.
     */
    public int is_set_paypwd;
    public int is_register;
    private String huanxin_id;
    private String mobile;
    private String user_nickname;
    private String user_name;
    private String invite_code;
    private int score;

    public String getHuanxin_id() {
        return huanxin_id;
    }

    public void setHuanxin_id(String huanxin_id) {
        this.huanxin_id = huanxin_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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
}
