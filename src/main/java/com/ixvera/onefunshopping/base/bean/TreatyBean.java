package com.ixvera.onefunshopping.base.bean;

import java.io.Serializable;

/**
 * An agreement or article: name is the page title, content a URL (http…) or an HTML body.
 */
public class TreatyBean implements Serializable {
    public String name;
    public String content;
}
