/*
 * Builds a SpannableString that colours the numbers in a text, taking the colour from the app-wide
 * resources.
 */
package com.ralnera.helpeachother.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ralnera.helpeachother.AppData;
import com.ralnera.helpeachother.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关键字高亮
 */
public class KeywordUtil {

    /**
     * 文字中的数字（含小数）标成红色，例如 "余额9元" 中的 9
     */
    public static SpannableString matcherSearchNumber(String text) {
        SpannableString string = new SpannableString(text);
        int color = AppData.getInstance().getResources().getColor(R.color.color_FE1F1F);
        // Matches whole numbers and decimals. In "1.5元与2元" it gives two runs, 1.5 and 2. In "3."
        // only the 3 is coloured.
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        while (matcher.find()) {
            // Each match needs a new span object, because setting the same span object again would
            // move it to the latest match.
            string.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;
    }
}
