/*
 * Abstract base holding five int fields behind plain accessors, shared by the rule and question
 * entries.
 */
package com.ralnera.helpeachother.model.entity;

import java.io.Serializable;

public abstract class RqItem implements Serializable {

	private static final long serialVersionUID = -5780191233545090662L;
	/**
	 * Fields are package-private, so subclasses in this package such as PlanQuestionItem read and
	 * assign them directly; each starts at 0.
	 */
	int title;
	int sketch;
	int detail_1;
	int image;
	int detail_2;

	public int getTitle() {
		return title;
	}

	public void setTitle(int title) {
		this.title = title;
	}

	public int getSketch() {
		return sketch;
	}

	public void setSketch(int sketch) {
		this.sketch = sketch;
	}

	public int getDetail_1() {
		return detail_1;
	}

	public void setDetail_1(int detail_1) {
		this.detail_1 = detail_1;
	}

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public int getDetail_2() {
		return detail_2;
	}

	public void setDetail_2(int detail_2) {
		this.detail_2 = detail_2;
	}
}
