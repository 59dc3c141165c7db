/*
 * Contract for animating a number rising to an int or float target over a set duration, with an
 * end callback.
 */
package com.ralnera.helpeachother.myinterface;

import com.ralnera.helpeachother.ui.widget.RiseNumberTextView;

/**
 * 数字增长回调
 */
public interface IRiseNumber {

    void start();

    void withNumber(int number);

    void withNumber(float number);

    void setDuration(long duration);

    void setOnEndListener(RiseNumberTextView.EndListener callback);
}
