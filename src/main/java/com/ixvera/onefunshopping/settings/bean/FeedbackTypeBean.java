package com.ixvera.onefunshopping.settings.bean;

/**
 * A feedback or report type: id and label; select marks the chip the user picked.
 */
public class FeedbackTypeBean {
    private String id;
    private String label;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
