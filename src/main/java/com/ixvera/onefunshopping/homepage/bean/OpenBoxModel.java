package com.ixvera.onefunshopping.homepage.bean;

/**
 * One opened goods. select marks the one shown large (local only, not in the reply).
 */
public class OpenBoxModel {

    private String goods_name;
    private String goods_thumb;
    private boolean select;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
