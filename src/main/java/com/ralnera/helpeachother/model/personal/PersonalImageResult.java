/*
 * Holds the parsed reply to an avatar upload.
 */
package com.ralnera.helpeachother.model.personal;

/** 上传图片结果
 */

public class PersonalImageResult {
    String success;
    public String msg;
    public String data;
    public int result;
}
