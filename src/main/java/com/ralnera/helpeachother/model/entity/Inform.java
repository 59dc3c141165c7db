/*
 * Holds one notice entry as two int ids; same-package code such as ChildGoods sets these
 * package-private fields directly.
 */
package com.ralnera.helpeachother.model.entity;

import java.io.Serializable;

public class Inform implements Serializable{

    private static final long serialVersionUID = -3068086189129115642L;

    int inform_title;
    int details;

    public int getTitle() {
        return inform_title;
    }

    public int getDetails() {
        return details;
    }
}
