/*
 * Shows a balance and lights one of three status labels, warn, normal or full, with matching
 * colors on the balance text and two divider lines. init inflates the layout into this view, looks
 * up the child views, loads the colors once and starts in the grey default state. setText parses
 * the balance, chooses a mode from fixed thresholds and calls switchMode, which applies one of the
 * setters; balances under 1 go straight to the default state.
 */
package com.ralnera.helpeachother.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnera.helpeachother.R;

public class MoneyStatusLinearLayout extends LinearLayout {

    private static final int WARN = 0;
    private static final int NORMAL = 1;
    private static final int FULL = 2;
    /**
     * Static, so every instance shares it; setText assigns it right before switchMode reads it, so
     * each call uses the mode it just chose.
     */
    private static int Mode = NORMAL;

    private TextView mBalanceText;
    private TextView mWarnText;
    private TextView mNormalText;
    private TextView mFullText;
    private TextView mLine1;
    private TextView mLine2;
    /**
     * Kept so switchMode shows the exact string the caller passed, not a reformatted double.
     */
    private String mBalance = "";

    private int mDefaultTextColor;
    private int mWarnTextColor;
    private int mNormalTextColor;
    private int mFullTextColor;
    private int mLineDefaultBg;

    public MoneyStatusLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public MoneyStatusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MoneyStatusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MoneyStatusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with this as the attached parent, so the findViewById calls below find the
        // layout's children.
        LayoutInflater.from(context).inflate(R.layout.money_status_layout, this);
        mBalanceText = (TextView)findViewById(R.id.myplan_item_balance_number);
        mWarnText = (TextView)findViewById(R.id.myplan_item_money_warn);
        mNormalText = (TextView)findViewById(R.id.myplan_item_money_normal);
        mFullText = (TextView)findViewById(R.id.myplan_item_money_full);
        mLine1 = (TextView)findViewById(R.id.myplan_item_money_line1);
        mLine2 = (TextView)findViewById(R.id.myplan_item_money_line2);

        mDefaultTextColor = context.getResources().getColor(R.color.color_757575);
        mWarnTextColor = context.getResources().getColor(R.color.color_FE1F1F);
        mNormalTextColor = context.getResources().getColor(R.color.color_FFBA1E);
        mFullTextColor = context.getResources().getColor(R.color.main_color);
        mLineDefaultBg = context.getResources().getColor(R.color.color_D1D1D1);
        // Until setText is called, every label is disabled and the lines are grey.
        setDefaultBg();
    }

    /**
     * 1~9 异常
     * 9~30 正常
     * 30- 有点富裕
     * @param balance
     */
    public void setText(String balance) {
        // Throws NumberFormatException for text that is not a number. "NaN" parses but fails every
        // comparison below, so it falls into the full branch.
        double money = Double.parseDouble(balance);
        mBalance = balance;
        // A balance under 1 is shown with every label disabled and grey lines.
        if(money<1){
           mBalanceText.setText(mBalance);
           setDefaultBg();
           return;
        }else if(1 <= money && money < 9){
            Mode = WARN;
        }else if(9 <= money && money < 30){
            Mode = NORMAL;
        }else {
            Mode = FULL;
        }
        switchMode();
    }

    private void switchMode() {
        mBalanceText.setText(mBalance);
        switch (Mode) {
            case WARN:
                setWarn();
                break;
            case NORMAL:
                setNormal();
                break;
            case FULL:
                setFull();
                break;
            default:
                setNormal();
                break;
        }
    }

    private void setDefaultBg() {
        mWarnText.setEnabled(false);
        mNormalText.setEnabled(false);
        mFullText.setEnabled(false);
        mBalanceText.setTextColor(mDefaultTextColor);
        mLine1.setBackgroundColor(mLineDefaultBg);
        mLine2.setBackgroundColor(mLineDefaultBg);
    }

    /**
     * Warn colors only the first line; normal colors both; full colors only the second, leaving
     * the first grey.
     */
    private void setWarn() {
        mWarnText.setEnabled(true);
        mNormalText.setEnabled(false);
        mFullText.setEnabled(false);
        mBalanceText.setTextColor(mWarnTextColor);
        mLine1.setBackgroundColor(mWarnTextColor);
        mLine2.setBackgroundColor(mLineDefaultBg);
    }

    private void setNormal() {
        mWarnText.setEnabled(false);
        mNormalText.setEnabled(true);
        mFullText.setEnabled(false);
        mBalanceText.setTextColor(mNormalTextColor);
        mLine1.setBackgroundColor(mNormalTextColor);
        mLine2.setBackgroundColor(mNormalTextColor);
    }

    private void setFull() {
        mWarnText.setEnabled(false);
        mNormalText.setEnabled(false);
        mFullText.setEnabled(true);
        mBalanceText.setTextColor(mFullTextColor);
        mLine1.setBackgroundColor(mLineDefaultBg);
        mLine2.setBackgroundColor(mFullTextColor);
    }
}
