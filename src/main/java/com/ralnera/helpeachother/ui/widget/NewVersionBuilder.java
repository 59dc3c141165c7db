/*
 * Builds an alert dialog that shows an inflated update-notice layout. When the user accepts, it
 * opens a fixed web page in whatever app handles a VIEW intent. The first constructor does all the
 * setup, and its isForce flag changes only the negative button's label and whether that button
 * also opens the page.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.util.LogUtils;

public class NewVersionBuilder extends AlertDialog.Builder {
    /**
     * With isForce true, both buttons open the page. With false, the negative button only closes
     * the dialog, because AlertDialog dismisses itself after any button click.
     */
    public NewVersionBuilder(@NonNull Context context, boolean isForce) {
        super(context);

        View newVersionView = LayoutInflater.from(context).inflate(R.layout.down_new_layout, null);

        setView(newVersionView);

        setNegativeButton(isForce ? "升级" : "稍后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isForce) {
                    goToDownload(context);
                }
            }
        });

        setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToDownload(context);
            }
        });
    }

    /**
     * Calls only the superclass, so a dialog built this way has no layout and no buttons.
     */
    public NewVersionBuilder(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * If no app can handle the intent, the failure is logged rather than thrown, so a button tap
     * does not crash.
     */
    private void goToDownload(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("http://bbs.vibeui.com");
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.a("NewVersionBuilder", "goToDownload ActivityNotFoundException " + e);
        }
    }
}
