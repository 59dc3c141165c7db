/*
 * Shows a QR code for a fixed download link with an app logo in it, plus a button that shares the
 * app. onCreate binds the views, sets up the status bar and keyboard mode, then waits for the
 * image view's first pre-draw so the code can be rendered at the view's measured size. The bitmap
 * is built once, at that moment, and kept in a field. A click on the button shares only when
 * RequestHelper reports a network connection.
 */
package com.ralnera.helpeachother.ui.personal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.BaseActivity;
import com.ralnera.helpeachother.ui.login.OtherJoin;
import com.ralnera.helpeachother.util.MakeQRCodeUtil;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;
import com.ralnera.helpeachother.util.utilcode.utils.KeyboardUtils;

public class QRCodeActivity extends BaseActivity {

    /**
     * Set to the activity itself in onCreate; the pre-draw listener and share read it later.
     */
    Context mContext;

    /**
     * Static, so the last measured size is shared by every instance of this activity and
     * overwritten at each build.
     */
    private  static int  height;
    private  static  int  width;
    @BindView(R.id.qrcode_image)
    ImageView mQrcodeImage;
    @BindView(R.id.qrcode_btn)
    Button mQrcodeBtn;

    private Bitmap mQrCodeBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // Binding must come before calculateView, which reads mQrcodeImage; before binding that
        // field is null.
        ButterKnife.bind(this);
        mContext = this;
        //初始化状态栏
        StatusBarUtils.initSystemBar(this, null, false);
        //软键盘隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        calculateView();

        mQrcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardUtils.hideSoftInput(this);//隐藏键盘
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void calculateView(){

        // Declared final so the anonymous listener can use it to remove itself.
        final ViewTreeObserver vto = mQrcodeImage.getViewTreeObserver() ;

        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing a listener from a dead observer throws IllegalStateException, so
                // removal is guarded; once removed, the QR code is built only on the first
                // pre-draw.
                if (vto.isAlive()){
                    vto.removeOnPreDrawListener(this);
                }
                // By pre-draw time the view has been measured; read in onCreate, both sizes would
                // still be 0.
                height = mQrcodeImage.getMeasuredHeight();
                width = mQrcodeImage.getMeasuredWidth();

                Bitmap logo = MakeQRCodeUtil.gainBitmap(mContext,R.drawable.qrcode_logo);
                try {
                    // If encoding fails, the image view stays empty and only the stack trace is
                    // printed.
                    mQrCodeBitmap = MakeQRCodeUtil.makeQRImage(logo,"https://www.pgyer.com/jfhz",width,height);
                    mQrcodeImage.setImageBitmap(mQrCodeBitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }

                // Returning true lets the current frame go on drawing.
                return true;
            }
        }) ;
    }

    private void share(){

        // Without a network nothing happens and the user gets no message.
        if (RequestHelper.getNetWork()) {
            OtherJoin mOtherJoin = new OtherJoin(mContext, null, null);
            mOtherJoin.OneKeyShare();
        }

    }
}
