/*
 * Builds an alert dialog that shows an inflated waiting layout with a single close button.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnera.helpeachother.R;

public class WaitingBuilder extends AlertDialog.Builder {
    public WaitingBuilder(@NonNull Context context) {
        super(context);

        View newVersionView = LayoutInflater.from(context).inflate(R.layout.wait_dialog_layout, null);

        setView(newVersionView);

        // A null listener still closes the dialog on click, since AlertDialog dismisses itself
        // after any button press.
        setNegativeButton("关闭", null);
    }

    /**
     * Skips the layout and the button, giving a plain themed builder.
     */
    public WaitingBuilder(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
