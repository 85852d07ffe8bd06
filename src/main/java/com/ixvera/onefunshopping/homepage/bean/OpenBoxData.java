package com.ixvera.onefunshopping.homepage.bean;

import java.util.List;

/**
 * The goods an order's draws gave, one entry per draw.
 */
public class OpenBoxData {

    private List<OpenBoxModel> list;

    public List<OpenBoxModel> getList() {
        return list;
    }
}
