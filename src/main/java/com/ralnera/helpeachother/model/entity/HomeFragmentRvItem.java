/*
 * Serializable bean holding six int values for one home list row, with plain setters and getters
 * and a toString that prints all six; the accessor names drop the m prefix of the fields.
 */
package com.ralnera.helpeachother.model.entity;

import java.io.Serializable;

public class HomeFragmentRvItem  implements Serializable{

    private static final long serialVersionUID = 4136028466651156081L;

    /**
     * The six ints line up by name with Goods' home_image, home_title, home_money, home_details,
     * home_range and type. The fields are package-private, so code in the same package can set
     * them without the setters.
     */
    int mImageView;
    int mTitle;
    int mMoney;
    int mDetails;
    int mRange;
    int mType;

    public int getImageView() {
        return mImageView;
    }

    public void setImageView(int imageView) {
        this.mImageView = imageView;
    }

    public int getTitle() {
        return mTitle;
    }

    public void setTitle(int title) {
        this.mTitle = title;
    }

    public int getMoney() {
        return mMoney;
    }

    public void setMoney(int money) {
        this.mMoney = money;
    }

    public int getDetails() {
        return mDetails;
    }

    public void setDetails(int details) {
        this.mDetails = details;
    }

    public int getRange() {
        return mRange;
    }

    public void setRange(int range) {
        this.mRange = range;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public String toString() {
        return "HomeFragmentRvItem{" +
                "mImageView=" + mImageView +
                ", mTitle=" + mTitle +
                ", mMoney=" + mMoney +
                ", mDetails=" + mDetails +
                ", mRange=" + mRange +
                ", mType=" + mType +
                '}';
    }
}
