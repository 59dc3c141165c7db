/*
 * A dialog with no title that shows the loading layout and cannot be dismissed by tapping outside
 * it. Both close and freeRes dismiss it only when it is showing.
 */
package com.ralnera.helpeachother.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.ralnera.helpeachother.R;

/**
 * 下单等待服务器签名时显示的加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // The window feature must be requested before setContentView, otherwise Dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog_layout);
        setCanceledOnTouchOutside(false);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void freeRes() {
        close();
    }
}
