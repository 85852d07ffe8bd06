package com.ixvera.onefunshopping.base.bean;

/**
 * One uploaded image: thumb is its path on the server.
 */
public class ImageBean {
    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
