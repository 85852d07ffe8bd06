package com.ixvera.onefunshopping.homepage.bean;

/**
 * One entry of the blind-box navigation strip on the home page. id is the category whose boxes
 * the goods_box screen lists.
 */
public class TitleBaen {
    /**
     * id : 1
     * name : 潮玩
     * thumb : 图标
     */

    private int id;
    private String name;
    private String thumb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
}
