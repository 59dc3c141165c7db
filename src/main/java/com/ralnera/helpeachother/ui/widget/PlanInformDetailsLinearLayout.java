/*
 * Renders a numbered list of notice items, one inflated row per Inform. Each row has a Chinese
 * ordinal prefix, a title and an optional detail line. addData clears the layout before
 * rebuilding, so each call replaces the earlier rows.
 */
package com.ralnera.helpeachother.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.entity.Inform;

import java.util.ArrayList;

public class PlanInformDetailsLinearLayout extends LinearLayout {
    private Context mContext = null;

    /**
     * Row labels by position. There are ten labels, so init can take at most ten informs; an
     * eleventh would index past the end and throw.
     */
    private static final String[] NUMBER = {
            "一、",
            "二、",
            "三、",
            "四、",
            "五、",
            "六、",
            "七、",
            "八、",
            "九、",
            "十、",
    };

    public PlanInformDetailsLinearLayout(Context context) {
        super(context);
        mContext = context;
    }

    public PlanInformDetailsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public PlanInformDetailsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlanInformDetailsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    public void addData(ArrayList<Inform> informs) {
        removeAllViews();
        init(mContext, informs);
    }

    /**
     * A null list returns without adding rows, and an empty list adds none either.
     */
    private void init(Context context, ArrayList<Inform> informs) {
        if (null == informs) {
            return;
        }

        int index = 0;

        for (Inform inform : informs) {
            // The row is not attached here; addView below adds it once its texts are set.
            View view = LayoutInflater.from(context).inflate(R.layout.plan_inform_item_layout, this, false);

            TextView no_text = (TextView) view.findViewById(R.id.plan_inform_item_no);
            TextView title_text = (TextView) view.findViewById(R.id.plan_inform_item_title);
            TextView detail_text = (TextView) view.findViewById(R.id.plan_inform_item_detail);

            no_text.setText(NUMBER[index]);
            title_text.setText(inform.getTitle());
            // getDetails is passed to setText as an int, that is, a string resource id. Zero means
            // no detail, so the line is set to GONE, which takes no space, instead of being shown
            // blank.
            if (0 != inform.getDetails()) {
                detail_text.setText(inform.getDetails());
                detail_text.setVisibility(View.VISIBLE);
            } else {
                detail_text.setVisibility(View.GONE);
            }

            addView(view);

            index +=1;
        }
    }
}
