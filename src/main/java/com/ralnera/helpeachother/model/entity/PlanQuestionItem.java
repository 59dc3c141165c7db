/*
 * Puts question-and-answer names on RqItem's five fields: no is stored in title, question in
 * sketch, answer_1 in detail_1 and answer_2 in detail_2. The inherited getters still work, so
 * getTitle returns the same value as getNo and getSketch the same as getQuestion.
 */
package com.ralnera.helpeachother.model.entity;

import java.io.Serializable;

public class PlanQuestionItem extends RqItem implements Serializable {
    private static final long serialVersionUID = 2283662486516264133L;

    public int getNo() {
        return title;
    }

    public void setNo(int no) {
        this.title = no;
    }

    public int getQuestion() {
        return sketch;
    }

    public void setQuestion(int question) {
        this.sketch = question;
    }

    public int getAnswer_1() {
        return detail_1;
    }

    public void setAnswer_1(int answer_1) {
        this.detail_1 = answer_1;
    }

    @Override
    public int getImage() {
        return image;
    }

    @Override
    public void setImage(int image) {
        this.image = image;
    }

    public int getAnswer_2() {
        return detail_2;
    }

    public void setAnswer_2(int answer_2) {
        this.detail_2 = answer_2;
    }
}
