/*
 * Opens and versions the helpeachother.db SQLite file. A fresh database gets the
 * PersonalInformation table with every current column in one step. An older one is brought forward
 * by adding, step by step, the columns introduced since version 1. A static getInstance hands out
 * a shared helper, which PersonalHelper uses for its delete transaction.
 */
package com.ralnera.helpeachother.model.sql;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnera.helpeachother.util.LogUtils;

public class JFHZDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "JFHZDatabaseHelper";
    //数据库版本号，每次修改数据库要加1，升级用
    private static final int DATABASE_VERSION = 3;

    public static final String DATABASE_NAME = "helpeachother.db";

    private static JFHZDatabaseHelper sInstance = null;
    private static Context mContext = null;
    public JFHZDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds the helper on the first call only, with that call's context; later calls return the
     * same object and just overwrite the stored mContext.
     */
    public static JFHZDatabaseHelper getInstance(Context context) {
        mContext = context;
        if (sInstance == null) {
            sInstance = new JFHZDatabaseHelper(context);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.e(TAG, "onCreate");
        createPersonalInformationTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.a(TAG, "oldVersion = " + oldVersion + ";newVersion = " + newVersion);
        // Walks each version from oldVersion up to newVersion - 1, so a jump applies every missed
        // step in order. For example, old 1 to new 3 runs case 1 (adds AL) and then case 2 (adds
        // LoginMode), while old 2 runs only case 2.
        for (int version = oldVersion; version < newVersion; ++version) {
            switch (version) {
                case 1:
                    addColumn(db, DatabaseConstValue.PERSONAL_INFORMATION_TABLE_NAME, DatabaseConstValue.AL_ID, " TEXT DEFAULT 'null'");
                    break;
                case 2:
                    addColumn(db, DatabaseConstValue.PERSONAL_INFORMATION_TABLE_NAME,DatabaseConstValue.LOGIN_MODE," INTEGER DEFAULT 0");
                    break;
            }
        }

    }

    /**
     * Replaces the platform default, which throws on a downgrade, so opening with a lower version
     * only logs and keeps the schema as it is.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.e(TAG, "onDowngrade");
    }

    /**
     * 更新数据库是增加字段用
     *
     * @param db
     * @param dbTable
     * @param columnName
     * @param columnDefinition
     * @throws SQLException
     */
    private void addColumn(SQLiteDatabase db, String dbTable,
                           String columnName, String columnDefinition) throws SQLException {
        // Any failure, such as the column already existing, is logged and swallowed here, so
        // onUpgrade goes on to its later steps.
        try {
            LogUtils.a(TAG, "addColumn");
            db.execSQL("ALTER TABLE " + dbTable + " ADD COLUMN " + columnName
                    + " " + columnDefinition);
        } catch (Exception e) {
            LogUtils.a(TAG, "addColumn Exception " + e);
        }

    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }


    private void createPersonalInformationTable(SQLiteDatabase db) {
        // A new install runs only onCreate, never onUpgrade, so a new column must be added both
        // here and as a new upgrade case with a higher DATABASE_VERSION.
        db.execSQL("CREATE TABLE " + DatabaseConstValue.PERSONAL_INFORMATION_TABLE_NAME + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                DatabaseConstValue.USER_ID + " TEXT NOT NULL," +
                DatabaseConstValue.NAME + " TEXT NOT NULL," +
                DatabaseConstValue.PHONE + " TEXT NOT NULL," +
                DatabaseConstValue.WX_ID + " TEXT NOT NULL," +
                DatabaseConstValue.LOGIN_STATE + " INTEGER DEFAULT 0," +
                DatabaseConstValue.AL_ID + " TEXT NOT NULL," +
                DatabaseConstValue.LOGIN_MODE + " INTEGER DEFAULT 0" + ");");


    }
}
