/*
 * A banner entry: name and thumb are what is shown, is_login gates opening it, and the nested
 * ParamsBean carries the target.
 */
package com.ixvera.onefunshopping.base.bean;

/**
 * A banner item. is_login 1 = opening it needs a logged-in user; params say what it opens
 * (type "3".."6" with goods_id, id or cid).
 */
public class BannerModel {
    private String name;
    private String thumb;
    /**
     * An int, so test it with == 1; a missing key leaves the default 0, which reads as no login
     * needed.
     */
    private int is_login;
    private ParamsBean params;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Every field here is a String, so type is compared as text ("3", not 3); the ids are Strings
     * too and stay null when absent.
     */
    public static class ParamsBean {
        private String type;
        private String goods_id;
        private String id;
        private String cid;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }
    }
}
