package com.ixvera.onefunshopping.homepage.bean;

/**
 * One search-history keyword. show marks an entry picked for deletion by a long press.
 */
public class HistoryBean {
    private String name;
    private boolean show;

    public HistoryBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
