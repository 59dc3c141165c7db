/*
 * Draws a divider drawable after each visible child of a RecyclerView. getItemOffsets reserves
 * room for it below each item when vertical, or to its right otherwise. onDraw then paints the
 * drawable into that gap, beneath the items. Any orientation value other than VERTICAL is treated
 * as horizontal.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：在每一行之后画一次给定的 drawable
 */
public class EasyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    /** LinearLayoutManager.VERTICAL 或 HORIZONTAL **/
    private final int mOrientation;

    public EasyDividerItemDecoration(Context context, int orientation, int drawableId) {
        // The drawable is loaded once, and its intrinsic size sets both the reserved gap and the
        // painted band.
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // For example, a drawable 2px high leaves 2px below every row, the last one included.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation keeps the divider attached to a row while the row is
                // animating.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                // The divider spans the list's width inside its left and right padding.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
