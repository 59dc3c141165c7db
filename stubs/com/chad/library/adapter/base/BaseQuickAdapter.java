// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served): a RecyclerView adapter with header, footer and empty views.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Usage:
 * <pre>
 * public class MyAdapter extends BaseQuickAdapter&lt;Item, BaseViewHolder&gt; {
 *     public MyAdapter() { super(R.layout.my_item, someList); }   // or super(R.layout.my_item): empty list
 *     protected void convert(BaseViewHolder helper, Item item) {
 *         helper.setText(R.id.title, item.getName())
 *               .setImageResource(R.id.icon, R.drawable.x)
 *               .addOnClickListener(R.id.button);              // taps reach OnItemClickListener.onItemChildClick
 *         TextView t = helper.getView(R.id.other);
 *     }
 * }
 * </pre>
 * Adapter rows: [one header row holding every header view] [data rows, or the empty view when the data is
 * empty and an empty view is set] [one footer row holding every footer view]. {@link #getItem(int)} takes a
 * data position (header left out). setNewData replaces the list and refreshes. Taps: add a
 * {@link com.chad.library.adapter.base.listener.OnItemClickListener} with RecyclerView.addOnItemTouchListener;
 * it reacts to touch events (a test dispatches ACTION_DOWN then ACTION_UP to the RecyclerView at the row).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 1001;
    public static final int FOOTER_VIEW = 1002;
    public static final int EMPTY_VIEW = 1003;
    private static final int DATA_VIEW = 0;

    private final int mLayoutResId;
    private List<T> mData;

    private LinearLayout mHeaderRow;
    private LinearLayout mFooterRow;
    private FrameLayout mEmptyRow;
    private View mEmptyView;

    private boolean mOpenAnimation;
    private int mLastAnimatedPosition = -1;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data row. */
    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** The item at a data position (header left out), or null outside the data. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Data rows fade in the first time they are shown. */
    public void openLoadAnimation() {
        mOpenAnimation = true;
    }

    public void addHeaderView(View header) {
        if (mHeaderRow == null) {
            mHeaderRow = newRowLayout(header);
        }
        mHeaderRow.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterRow == null) {
            mFooterRow = newRowLayout(footer);
        }
        mFooterRow.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (getFooterCount() == 0) {
            return;
        }
        mFooterRow.removeAllViews();
        notifyDataSetChanged();
    }

    /** Shown in place of the data rows while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyRow == null) {
            mEmptyRow = new FrameLayout(emptyView.getContext());
            mEmptyRow.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyRow.removeAllViews();
        mEmptyRow.addView(emptyView);
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /** 1 when a header view was added, else 0: the adapter position of data row 0. */
    public int getHeaderCount() {
        return mHeaderRow == null || mHeaderRow.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterCount() {
        return mFooterRow == null || mFooterRow.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isEmptyShown() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        int middle = isEmptyShown() ? 1 : mData.size();
        return getHeaderCount() + middle + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int middle = isEmptyShown() ? 1 : mData.size();
        if (position < headers + middle) {
            return isEmptyShown() ? EMPTY_VIEW : DATA_VIEW;
        }
        return FOOTER_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                return newHolder(mHeaderRow);
            case FOOTER_VIEW:
                return newHolder(mFooterRow);
            case EMPTY_VIEW:
                return newHolder(mEmptyRow);
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
                return newHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == DATA_VIEW) {
            convert(holder, mData.get(position - getHeaderCount()));
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (mOpenAnimation && holder.getItemViewType() == DATA_VIEW && position > mLastAnimatedPosition) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(300);
            holder.itemView.startAnimation(fade);
            mLastAnimatedPosition = position;
        }
    }

    @SuppressWarnings("unchecked")
    private K newHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    /** A row layout for header or footer views, as wide as the list. */
    private static LinearLayout newRowLayout(View first) {
        LinearLayout layout = new LinearLayout(first.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
