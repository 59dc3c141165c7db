/*
 * Stores and reads the account row through the content resolver at the personal-information URI.
 * Logging in first resets every row's LoginState to 0 and then inserts a row marked 1; isLogin
 * later copies the first row still marked 1 into a User. Other methods look up, rename or delete
 * rows by phone or _id. The application context comes from AppData when the class loads, so
 * AppData must be ready before first use.
 */
package com.ralnera.helpeachother.model.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.ralnera.helpeachother.AppData;
import com.ralnera.helpeachother.model.account.User;
import com.ralnera.helpeachother.model.entity.Personal;
import com.ralnera.helpeachother.util.LogUtils;

public class PersonalHelper {

    private static final String TAG = "PersonalHelper";
    private static final Context CONTEXT = AppData.getInstance().getApplicationContext();
    private static final Uri PERSONAL_URI = DatabaseConstValue.CONTENT_URI_PERSONAL_INFORMATION;
    /**
     * These positions are the cursor indexes that getContentValues(int) and isLogin read (0 _id up
     * to 7 LoginMode), so reordering or inserting an entry shifts those reads.
     */
    private static final String PROJECTION[] = {
            DatabaseConstValue.ID,
            DatabaseConstValue.USER_ID,
            DatabaseConstValue.NAME,
            DatabaseConstValue.PHONE,
            DatabaseConstValue.WX_ID,
            DatabaseConstValue.LOGIN_STATE,
            DatabaseConstValue.AL_ID,
            DatabaseConstValue.LOGIN_MODE,
    };

    /**
     * 登录信息|：用户登录后插入数据库
     * @param user
     */
    public static final void addAccount(Context context, User user){
        // Clearing every LoginState first makes the row inserted below the one flagged 1 for
        // isLogin to find.
        setAllAccountUnLogin(context);
        // The lookup by phone returns empty values, so every column is put explicitly below.
        ContentValues contentValues = getContentValues(user.tel);
        contentValues.put(DatabaseConstValue.USER_ID, user.userId);
        contentValues.put(DatabaseConstValue.NAME, user.username);
        contentValues.put(DatabaseConstValue.PHONE, user.tel);
        contentValues.put(DatabaseConstValue.WX_ID, user.wechat_id);
        contentValues.put(DatabaseConstValue.LOGIN_STATE, 1);
        contentValues.put(DatabaseConstValue.AL_ID, user.ali_id);
        contentValues.put(DatabaseConstValue.LOGIN_MODE, user.mode);
        LogUtils.a(TAG, "addAccount  mode= " + user.mode);
        context.getContentResolver().insert(PERSONAL_URI , contentValues);
    }
    public static final void addAccountWX (Context context, User user){
        // Same flow as addAccount, but the lookup before the insert is keyed on wechat_id instead
        // of phone.
        setAllAccountUnLogin(context);
        ContentValues contentValues = getContentValuesWX(user.wechat_id);
        contentValues.put(DatabaseConstValue.USER_ID, user.userId);
        contentValues.put(DatabaseConstValue.NAME, user.username);
        contentValues.put(DatabaseConstValue.PHONE, user.tel);
        contentValues.put(DatabaseConstValue.WX_ID, user.wechat_id);
        contentValues.put(DatabaseConstValue.LOGIN_STATE, 1);
        contentValues.put(DatabaseConstValue.AL_ID, user.ali_id);
        contentValues.put(DatabaseConstValue.LOGIN_MODE, user.mode);
        LogUtils.a(TAG, "addAccountWX  mode= " + user.mode);
        context.getContentResolver().insert(PERSONAL_URI , contentValues);
    }

    /**
     * 将所有用户的登录状态清0
     * @param context
     * @return :返回数据库更新所影响的行
     */
    private static final int setAllAccountUnLogin(Context context){

        ContentValues values = new ContentValues();
        values.put(DatabaseConstValue.LOGIN_STATE, 0);
        // The null selection and null arguments update every row; the result is the count the
        // resolver reports.
        return context.getContentResolver().update(PERSONAL_URI, values, null, null);
    }

    public static void addPersonalToDB(Personal personal) {
        LogUtils.a(TAG, "setAdMonitorToDB ");
        ContentValues contentValues = new ContentValues();
        JSON.toJSONString(personal.getMyPlanList());
        // Only name, phone and WX are put; LoginState and LoginMode take their column default of
        // 0.
        contentValues.put(DatabaseConstValue.NAME, personal.getName());
        contentValues.put(DatabaseConstValue.PHONE, personal.getPhone());
        contentValues.put(DatabaseConstValue.WX_ID, personal.getWx_id());

        CONTEXT.getContentResolver().insert(PERSONAL_URI, contentValues);
    }

    /**
     * 按电话查重
     * @param arg
     * @return 查到的电话，无则为null
     */
    public static String getPersonalByPhone(String arg) {
        Cursor cursor = null;
        String phone = null;
        String proj[] = {DatabaseConstValue.PHONE};
        try {
            cursor = CONTEXT.getContentResolver().query(PERSONAL_URI, proj,
                    DatabaseConstValue.PHONE + "=?", new String[]{arg}, null);
            // The selection forces PHONE to equal arg, so the result is arg itself (a match for
            // "123" returns "123"), or null when no row matches or the cursor is null.
            if (null != cursor && cursor.moveToFirst()) {
                phone = cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return phone;
    }
    //更新
    public static Uri updatePersonalToDB(int index, String content) {
        LogUtils.a(TAG, "updatePersonalToDB");
        // Copies every column of the row with that _id, replaces NAME with content, and passes the
        // whole set, _id included, to insert. It returns the Uri that insert gives back. If no row
        // has that _id, the values hold only NAME.
        ContentValues contentValues = getContentValues(index);
        contentValues.put(DatabaseConstValue.NAME, content);
        return CONTEXT.getContentResolver().insert(PERSONAL_URI, contentValues);
    }

    /**
     * Queries rows whose PHONE equals arg but only moves and closes the cursor, so the
     * ContentValues it returns always holds no entries.
     */
    private static final ContentValues getContentValues(String arg){
        ContentValues contentValues = new ContentValues();

        Cursor cursor = null;
        try {
            cursor = CONTEXT.getContentResolver().query(PERSONAL_URI, PROJECTION,
                    DatabaseConstValue.PHONE + "=?", new String[]{arg}, null);
            cursor.moveToFirst();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtils.a(TAG, "getContentValues = "+contentValues.toString());
        return contentValues;
    }
    /**
     * Same as the phone variant, matching on WX instead; the result is likewise empty.
     */
    private static final ContentValues getContentValuesWX(String arg){
        ContentValues contentValues = new ContentValues();

        Cursor cursor = null;
        try {
            cursor = CONTEXT.getContentResolver().query(PERSONAL_URI, PROJECTION,
                    DatabaseConstValue.WX_ID + "=?", new String[]{arg}, null);
            cursor.moveToFirst();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtils.a(TAG, "getContentValues = "+contentValues.toString());
        return contentValues;
    }

    private static final ContentValues getContentValues(int arg){
        ContentValues contentValues = new ContentValues();

        Cursor cursor = null;
        try {
            cursor = CONTEXT.getContentResolver().query(PERSONAL_URI, PROJECTION,
                    DatabaseConstValue.ID + "=" + arg, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                contentValues.put(DatabaseConstValue.ID, cursor.getString(0));
                contentValues.put(DatabaseConstValue.USER_ID, cursor.getString(1));
                contentValues.put(DatabaseConstValue.NAME, cursor.getString(2));
                contentValues.put(DatabaseConstValue.PHONE, cursor.getString(3));
                contentValues.put(DatabaseConstValue.WX_ID, cursor.getString(4));
                contentValues.put(DatabaseConstValue.LOGIN_STATE, cursor.getInt(5));
                contentValues.put(DatabaseConstValue.AL_ID, cursor.getString(6));
                contentValues.put(DatabaseConstValue.LOGIN_MODE, cursor.getInt(7));
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return contentValues;
    }

    //删除人员信息
    public static void delPersonalFromDB(final String arg) {
        LogUtils.a(TAG, "delPersonalFromDB");
        // The resolver delete runs inside a transaction on the shared helper's writable database.
        // setTransactionSuccessful is reached only when the delete returns without throwing.
        // Exceptions from the delete are logged, not rethrown.
        SQLiteDatabase sqLiteDatabase = JFHZDatabaseHelper.getInstance(CONTEXT).getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try {
            CONTEXT.getContentResolver().delete(PERSONAL_URI,
                    DatabaseConstValue.PHONE + "=?", new String[]{arg});
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.d(TAG, "sqlDelTransaction error e = "+e.toString());
        } finally {
            // Running in finally, this ends the started transaction whether or not the delete
            // succeeded.
            sqLiteDatabase.endTransaction();
        }

    }

    public static final boolean isLogin(User user){
        boolean isLogin = false;
        Cursor cursor = null;
        try {
            // Selects rows with LoginState 1. If there is one, the first is copied into user,
            // reading by PROJECTION index, and true is returned; otherwise user is left untouched
            // and false is returned.
            cursor = CONTEXT.getContentResolver().query(PERSONAL_URI, PROJECTION,
                    DatabaseConstValue.LOGIN_STATE + "=1" , null, null);
            LogUtils.a(TAG, "isLogin c = "+cursor.getCount());
            if (cursor.moveToFirst()) {
                isLogin = true;
                user.userId = cursor.getString(1);
                user.username = cursor.getString(2);
                user.tel = cursor.getString(3);
                user.wechat_id = cursor.getString(4);
                // No index 5 read is needed: the selection already guarantees LoginState 1.
                user.isLogin = true;
                user.ali_id = cursor.getString(6);
                user.mode = cursor.getInt(7);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isLogin;
    }
}
