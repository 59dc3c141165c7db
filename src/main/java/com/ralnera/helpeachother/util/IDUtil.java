/*
 * Masks ID numbers for display.
 */
package com.ralnera.helpeachother.util;

import android.text.TextUtils;

/*身份证号的帮助文件*/
public class IDUtil {

    /**
     * 隐藏身份证号：保留前4位和后4位，中间用*代替
     *
     * @param id 身份证号
     * @return 隐藏后的身份证号
     */
    public static String encryptedId(String id) {
        // Null, empty or strings of up to 8 characters come back unchanged.
        if (TextUtils.isEmpty(id) || id.length() <= 8) return id;
        StringBuilder builder = new StringBuilder(id.substring(0, 4));
        // For example, an 18-character ID keeps characters 0 to 3 and 14 to 17, with 10 stars in
        // between.
        for (int i = 4; i < id.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(id.substring(id.length() - 4)).toString();
    }
}
