package com.ixvera.onefunshopping.base.bean;

/**
 * One uploaded file: id and path on the server.
 */
public class FileBean {
    private int id;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
