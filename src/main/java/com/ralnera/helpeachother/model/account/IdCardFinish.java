/*
 * Tracks two validation flags for one row. Both start false, and isFinish is true only while both
 * setters were last given true.
 */
package com.ralnera.helpeachother.model.account;

/**
 * 一行身份信息的填写状态：姓名和身份证号都通过检查时才算填完
 */
public class IdCardFinish {
    private boolean nameFinish = false;
    private boolean idCardFinish = false;

    public void setNameFinish(boolean nameFinish) {
        this.nameFinish = nameFinish;
    }

    public void setIdCardFinish(boolean idCardFinish) {
        this.idCardFinish = idCardFinish;
    }

    public boolean isIdCardFinish() {
        return idCardFinish;
    }

    public boolean isFinish() {
        return nameFinish && idCardFinish;
    }
}
