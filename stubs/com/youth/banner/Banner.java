// Stand-in for the youth Banner 1.x carousel (com.youth.banner.Banner): flips through drawable ids on a timer.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class Banner extends ViewFlipper {

    private List<?> mImages = new ArrayList<>();

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** images: drawable resource ids */
    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        setFlipInterval(delayTime);
        return this;
    }

    public Banner start() {
        removeAllViews();
        for (Object image : mImages) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each image must be an Integer drawable id, or this cast throws; the youth Banner
            // instead passes each image to its ImageLoader.
            imageView.setImageResource((Integer) image);
            addView(imageView);
        }
        startFlipping();
        return this;
    }
}
