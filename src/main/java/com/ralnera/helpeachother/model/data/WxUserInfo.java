/*
 * Holds the profile fields taken from WeChat authorization and looks up the avatar saved on the
 * device. platName has only a setter and is read only by toString, which prints all four fields.
 */
package com.ralnera.helpeachother.model.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralnera.helpeachother.util.JFHZUtils;

import java.io.File;

/**
 * 微信授权得到的用户信息
 */
public class WxUserInfo {
    private String userId;
    private String userName;
    private String userIcon;
    private String platName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setPlatName(String platName) {
        this.platName = platName;
    }

    /**
     * 本地保存的头像（JFHZUtils.delLoadImage 删除的同一个文件），没有时为 null
     */
    public Bitmap getLocalUserIcon() {
        // The file is decoded again on every call, with no caching. BitmapFactory.decodeFile also
        // returns null when the file exists but cannot be decoded.
        return BitmapFactory.decodeFile(new File(JFHZUtils.PesonalsaveDir, JFHZUtils.PERSONAL_LOADIMAGE).getPath());
    }

    @Override
    public String toString() {
        return "WxUserInfo{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", platName='" + platName + '\'' +
                '}';
    }
}
