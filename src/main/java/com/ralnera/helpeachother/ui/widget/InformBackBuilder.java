/*
 * Builds an alert dialog from the notice layout, where tapping the phone text calls customer
 * service and a single negative button dismisses the dialog.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.util.CustomerServiceUtils;

public class InformBackBuilder extends AlertDialog.Builder {


    public InformBackBuilder(@NonNull final Context context) {
        super(context);
        View layout =  LayoutInflater.from(context).inflate(R.layout.inform_back_dialog_layout, null);
        TextView phone = (TextView) layout.findViewById(R.id.inform_dialog_phone);
        setView(layout);
        // Uses the constructor's context, held as final so the click listener can reach it.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceUtils.callCustomerService(context, "400-555-0100");
            }
        });
        setNegativeButton("重新确认", null);
    }


    /**
     * Applies only the theme, without the layout, phone handler or button.
     */
    public InformBackBuilder(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
