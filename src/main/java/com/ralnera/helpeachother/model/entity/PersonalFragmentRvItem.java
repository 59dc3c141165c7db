/*
 * Holds one list row's two labels, an int title and a String title, and toString prints both in
 * quotes.
 */
package com.ralnera.helpeachother.model.entity;

import java.io.Serializable;

public class PersonalFragmentRvItem implements Serializable {
    private static final long serialVersionUID = -2116643307537219189L;

    /**
     * The first title is an int and the second a String; when unset, getTitle returns 0 and
     * getTitle2 returns null.
     */
    int mTitle ;//文本
    String mTitle2;//文本

    public int getTitle() {
        return mTitle;
    }

    public void setTitle(int title) {
        mTitle = title;
    }

    public String getTitle2() {
        return mTitle2;
    }

    public void setTitle2(String title2) {
        mTitle2 = title2;
    }

    @Override
    public String toString() {
        return "PersonalFragmentRvItem{" +
                "mTitle='" + mTitle + '\'' +
                ", mTitle2='" + mTitle2 + '\'' +
                '}';
    }
}
