/*
 * Builds an alert dialog whose body is the amount layout and whose only button is a close button
 * that just dismisses it.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnera.helpeachother.R;

public class AmountBuilder extends AlertDialog.Builder {

    public AmountBuilder(@NonNull Context context) {
        super(context);
        View layout =  LayoutInflater.from(context).inflate(R.layout.amount_dialog_layout, null);
        setView(layout);
        setNegativeButton("关闭", null);
    }

    /**
     * Only applies the theme: no layout or close button is added.
     */
    public AmountBuilder(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
