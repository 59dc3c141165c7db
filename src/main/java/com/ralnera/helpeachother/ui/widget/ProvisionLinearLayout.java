/*
 * A LinearLayout that turns OtherProvisionItem entries into inflated rows. Each row shows the
 * item's title and, when tapped, opens that item's provision page through StartActivityHelper.
 * Rows are only ever appended, so calling addData twice shows the items twice.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.entity.OtherProvisionItem;
import com.ralnera.helpeachother.util.StartActivityHelper;

import java.util.List;

/**
 * List of other provision rows. Tapping a row opens ProvisionActivity with that row's page type.
 */
public class ProvisionLinearLayout extends LinearLayout {
    /**
     * Set by both constructors; it is used to inflate rows and to start the provision screen.
     */
    private Context mContext = null;

    public ProvisionLinearLayout(Context context) {
        super(context);
        mContext = context;
    }

    public ProvisionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Appends one row per item. A null list adds nothing.
     */
    public void addData(List<OtherProvisionItem> provisionItems) {
        if (null == provisionItems) {
            return;
        }

        // The loop variable is final so that each row's listener keeps its own item.
        for (final OtherProvisionItem provisionItem : provisionItems) {
            // The row is inflated against this layout so it gets matching layout params, but it is
            // not attached yet; addView attaches it at the end.
            View view = LayoutInflater.from(mContext).inflate(R.layout.provision_item_layout, this, false);
            TextView title = (TextView) view.findViewById(R.id.provision_item_title);
            title.setText(provisionItem.getTitle());

            //点击打开对应条款页面
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's type tells the provision screen which page to show.
                    StartActivityHelper.startToProvision(mContext, provisionItem.getType());
                }
            });

            addView(view);
        }
    }
}
