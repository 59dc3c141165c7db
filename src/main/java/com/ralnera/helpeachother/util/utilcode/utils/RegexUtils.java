package com.ralnera.helpeachother.util.utilcode.utils;

/**
 * Text checks by regular expression.
 */
public class RegexUtils {

    /** Every character is a Chinese one; an empty string passes. */
    public static boolean isChz(String input) {
        return input.matches("[\\u4e00-\\u9fa5]*");
    }
}
