/*
 * Plain holder of one label and its text. Being Serializable, rows can travel in an Intent or
 * Bundle extra; both fields start null.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

/**
 * One title and value row of the order detail list.
 */
public class NameValueBean implements Serializable {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
