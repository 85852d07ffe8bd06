package com.ixvera.onefunshopping.sort.model;

/**
 * One goods category of the left-hand list. select is set on the client only and marks the
 * category whose goods are shown.
 */
public class SortModel {
    private int id;
    private String name;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
