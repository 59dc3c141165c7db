/*
 * Concrete RqItem for rule entries, so the abstract base can be instantiated for rules.
 */
package com.ralnera.helpeachother.model.entity;

import java.io.Serializable;

public class PlanRuleItem extends RqItem implements Serializable{
    private static final long serialVersionUID = -7637331787770482957L;

    /**
     * Every override here only delegates to RqItem, so its behaviour matches the inherited
     * methods; a rule item returns title, sketch, detail_1, image and detail_2 exactly as
     * addPlanRuleList stored them.
     */
    @Override
    public int getTitle() {
        return super.getTitle();
    }

    @Override
    public void setTitle(int title) {
        super.setTitle(title);
    }

    @Override
    public int getSketch() {
        return super.getSketch();
    }

    @Override
    public void setSketch(int sketch) {
        super.setSketch(sketch);
    }

    @Override
    public int getDetail_1() {
        return super.getDetail_1();
    }

    @Override
    public void setDetail_1(int detail_1) {
        super.setDetail_1(detail_1);
    }

    @Override
    public int getImage() {
        return super.getImage();
    }

    @Override
    public void setImage(int image) {
        super.setImage(image);
    }

    @Override
    public int getDetail_2() {
        return super.getDetail_2();
    }

    @Override
    public void setDetail_2(int detail_2) {
        super.setDetail_2(detail_2);
    }
}
