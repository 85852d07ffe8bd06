package com.ixvera.onefunshopping.mine.model;

/**
 * One tab of a tab strip (orders, points): its label, its code and whether it is the selected one.
 */
public class ScoresTipsModel {
    private final String name;
    private final String code;
    private boolean select;

    public ScoresTipsModel(String name, String code, boolean select) {
        this.name = name;
        this.code = code;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
