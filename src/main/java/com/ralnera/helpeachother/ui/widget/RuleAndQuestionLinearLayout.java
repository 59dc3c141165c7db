/*
 * Builds an expandable list of rule and question entries, one inflated row per RqItem. Each row
 * shows a title and a sketch, plus up to two detail texts and an image taken from resource ids;
 * each of these is hidden when its id is zero. A click on a row toggles only that row's detail
 * container, so rows expand and collapse independently. addData does not clear existing views, so
 * each call appends rows after the current ones.
 */
package com.ralnera.helpeachother.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.entity.RqItem;

import java.util.ArrayList;

public class RuleAndQuestionLinearLayout extends LinearLayout {
    private Context mContext = null;

    /**
     * ButterKnife.bind fills the fields in the constructor, so they are ready before init sets any
     * text.
     */
    static class ViewHolder {
        @BindView(R.id.rq_item_title)
        TextView mRqItemTitle;
        @BindView(R.id.rq_item_title_sketch)
        TextView mRqItemTitleSketch;
        @BindView(R.id.rq_item_detail_title_1)
        TextView mRqItemDetailTitle1;
        @BindView(R.id.rq_item_detail_table)
        ImageView mRqItemDetailTable;
        @BindView(R.id.rq_item_detail_title_2)
        TextView mRqItemDetailTitle2;
        @BindView(R.id.rq_item_detail_layout)
        LinearLayout mRqItemDetailLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public RuleAndQuestionLinearLayout(Context context) {
        super(context);
        mContext = context;
    }

    public RuleAndQuestionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public RuleAndQuestionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RuleAndQuestionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * Nothing is removed first, so calling this twice shows both lists one after the other.
     */
    public void addData(ArrayList<RqItem> rqItems) {
        init(mContext, rqItems);
    }

    private void init(Context context, ArrayList<RqItem> rqItems) {
        if (null == rqItems) {
            return;
        }

        for (final RqItem rqItem : rqItems) {
            View view = LayoutInflater.from(context).inflate(R.layout.rule_question_item_layout, this, false);

            // Final so the click listener below can keep its own row's holder. Each loop pass
            // makes a new holder, so a tap acts only on the row it belongs to.
            final ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.mRqItemTitle.setText(rqItem.getTitle());
            viewHolder.mRqItemTitleSketch.setText(rqItem.getSketch());
            // Zero marks an absent resource. GONE takes the view out of the layout so no empty gap
            // remains. The same rule applies to the image and the second detail below.
            if (0 != rqItem.getDetail_1()) {
                viewHolder.mRqItemDetailTitle1.setText(rqItem.getDetail_1());
                viewHolder.mRqItemDetailTitle1.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mRqItemDetailTitle1.setVisibility(View.GONE);
            }
            if (0 != rqItem.getImage()) {
                viewHolder.mRqItemDetailTable.setImageResource(rqItem.getImage());
                viewHolder.mRqItemDetailTable.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mRqItemDetailTable.setVisibility(View.GONE);
            }
            if (0 != rqItem.getDetail_2()) {
                viewHolder.mRqItemDetailTitle2.setText(rqItem.getDetail_2());
                viewHolder.mRqItemDetailTitle2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mRqItemDetailTitle2.setVisibility(View.GONE);
            }

            // Tapping an item expands or collapses its detail section
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tests for not VISIBLE rather than for GONE, so a container that is INVISIBLE
                    // also opens on the first tap. This code never sets the container's starting
                    // state, so it starts as the inflated layout declares.
                    if (View.VISIBLE != viewHolder.mRqItemDetailLayout.getVisibility()) {
                        viewHolder.mRqItemDetailLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mRqItemDetailLayout.setVisibility(View.GONE);
                    }
                }
            });

            addView(view);
        }
    }
}
