package com.ixvera.onefunshopping.homepage.bean;

/**
 * The collection state after a collect toggle: 1 collected, 0 not.
 */
public class CollectionModel {

    private int is_collection;

    public int getIs_collection() {
        return is_collection;
    }
}
