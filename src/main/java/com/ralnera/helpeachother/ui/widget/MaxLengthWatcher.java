/*
 * Keeps an EditText's text to at most mMaxLen characters. After each edit it tells WarnViewStatus
 * whether the text is a complete ID number: first hide or show, then isAddStatus with the same
 * result.
 */
package com.ralnera.helpeachother.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ralnera.helpeachother.myinterface.WarnViewStatus;

/**
 * 身份证号输入监听：输入最多 maxLen 位，正好 maxLen 位且为身份证号格式（前面全为数字，末位数字或 X）时
 * 隐藏警告并报告可用，否则显示警告并报告不可用
 */
public class MaxLengthWatcher implements TextWatcher {

    private int mMaxLen;
    private EditText mEditText;
    private WarnViewStatus mWarnViewStatus;

    public MaxLengthWatcher(int maxLen, EditText editText, WarnViewStatus warnViewStatus) {
        mMaxLen = maxLen;
        mEditText = editText;
        mWarnViewStatus = warnViewStatus;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 超出的部分删掉，删除后会再次回调这里
        if (s.length() > mMaxLen) {
            // This pass returns right after trimming, and the check below runs in the pass that
            // the delete triggers.
            s.delete(mMaxLen, s.length());
            return;
        }
        String idCard = mEditText.getText().toString();
        // The regex needs at least one digit, then a final digit or X, and lowercase x is also
        // accepted. With a limit of 18, seventeen digits followed by x pass, while 17 digits fail
        // on length.
        boolean isIdCard = idCard.length() == mMaxLen && idCard.matches("\\d+[\\dXx]");
        if (isIdCard) {
            mWarnViewStatus.hide();
        } else {
            mWarnViewStatus.show();
        }
        mWarnViewStatus.isAddStatus(isIdCard);
    }
}
