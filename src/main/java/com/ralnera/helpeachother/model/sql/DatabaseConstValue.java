/*
 * Defines the table name, column names and content URI of the personal-information store, plus one
 * shared UriMatcher that maps that URI to a numeric code so a content provider can tell it from
 * other URIs.
 */
package com.ralnera.helpeachother.model.sql;

import android.content.UriMatcher;
import android.net.Uri;
import android.provider.BaseColumns;

public class DatabaseConstValue {

    /**
     * 对应数据库的Table名
     */


    public static final String PERSONAL_INFORMATION_TABLE_NAME = "PersonalInformation";

    /**
     * 对应数据库的表字段名称
     */
    public static final String ID = BaseColumns._ID;
    public static final String USER_ID = "UserId";
    public static final String NAME = "Name";
    public static final String PHONE = "Phone";
    public static final String WX_ID = "WX";
    public static final String LOGIN_STATE = "LoginState";
    public static final String AL_ID = "AL";
    public static final String LOGIN_MODE = "LoginMode";



    public static final String AUTHORITY = "com.ralnera.helpeachother.database";

    /**
     * Code that sUriMatcher returns for the table URI; any other URI yields UriMatcher.NO_MATCH.
     */
    public static final int PERSONAL_INFORMATION = 1;

    //对应数据库路径
    public static final Uri CONTENT_URI_PERSONAL_INFORMATION = Uri.parse("content://" + AUTHORITY + "/" + PERSONAL_INFORMATION_TABLE_NAME);




    public static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static{
        sUriMatcher.addURI(AUTHORITY, PERSONAL_INFORMATION_TABLE_NAME, PERSONAL_INFORMATION);
    }
}
