/*
 * An ImageView that clips its drawing to a circle centred in the view, with the shorter side as
 * the diameter. Both setters simply show the given bitmap.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像
 */
public class CircleImageView extends ImageView {

    /**
     * The same Path is reused on every draw, so onDraw creates no new objects.
     */
    private final Path mClipPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 显示服务器返回的头像 **/
    public void setResponseImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /** 显示默认头像 **/
    public void setDefBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        // For example, a 200x120 view gets a circle centred at (100, 60) with radius 60, so the
        // wider sides are cut off.
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip has to be set before super.onDraw so the image itself is drawn inside the
        // circle.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
    }
}
