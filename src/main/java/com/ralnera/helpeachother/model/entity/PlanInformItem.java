/*
 * Carries a plan's inform section: title, sketch and explain ids plus a list of Inform entries. It
 * has only getters; Goods subclasses in the same package assign the fields directly.
 */
package com.ralnera.helpeachother.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanInformItem implements Serializable {

    private static final long serialVersionUID = 2575672149646715627L;
    int title;
    int sketch;
    int explain;
    ArrayList<Inform> informList;

    public int getTitle() {
        return title;
    }

    public int getSketch() {
        return sketch;
    }

    public int getExplain() {
        return explain;
    }

    public ArrayList<Inform> getInformList() {
        return informList;
    }
}
