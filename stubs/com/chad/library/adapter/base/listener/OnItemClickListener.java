// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (not served): turns taps on a BaseQuickAdapter's rows into item clicks.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Added with RecyclerView.addOnItemTouchListener. A tap on a data row calls {@link #SimpleOnItemClick}, a tap
 * on a child view that the row registered with BaseViewHolder.addOnClickListener calls {@link #onItemChildClick};
 * both get the data position (header left out). Taps on header, footer or empty views are not items.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView mRecyclerView;
    private GestureDetector mGestureDetector;

    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mGestureDetector == null || mRecyclerView != rv) {
            mRecyclerView = rv;
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent tap) {
                    onTap(tap);
                    return true;
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        // Never takes the gesture over: the rows and the list keep their own touch handling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(MotionEvent e) {
        if (!(mRecyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
        View row = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(row);
        int type = holder.getItemViewType();
        if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || holder.getLayoutPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int position = holder.getLayoutPosition() - adapter.getHeaderCount();

        if (holder instanceof BaseViewHolder) {
            int[] listAt = new int[2];
            mRecyclerView.getLocationOnScreen(listAt);
            float x = listAt[0] + e.getX();
            float y = listAt[1] + e.getY();
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = ((BaseViewHolder) holder).getView(id);
                if (child != null && child.isShown() && contains(child, x, y)) {
                    onItemChildClick(adapter, child, position);
                    return;
                }
            }
        }
        SimpleOnItemClick(adapter, row, position);
    }

    /** Whether the screen point (x, y) lies on the view. */
    private static boolean contains(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight();
    }
}
