package com.ralnera.helpeachother.model.entity;

import java.io.Serializable;

/**
 * 其他条款: one row of a plan's other provisions. type is the ProvisionActivity page index (0 to 8),
 * title a string resource id.
 */
public class OtherProvisionItem implements Serializable {

    private static final long serialVersionUID = 4168305371462930158L;
    int type;
    int title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
