/*
 * Static helpers that store and read int, String and boolean values in a named private
 * SharedPreferences file obtained from the AppData singleton. Each call looks the file up by name
 * again and keeps it in the shared static field. Every save writes with commit before returning.
 */
package com.ralnera.helpeachother.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ralnera.helpeachother.AppData;

public class PreferencesUtils {

	private final static String TAG = "PreferencesUtils";
	static SharedPreferences mPreferences = null;

	public static void saveAdressToInt(String name, String key,
									   int i) {
		mPreferences = AppData.getInstance().getSharedPreferences(
				name, Context.MODE_PRIVATE);
		Editor e = mPreferences.edit();
		e.putInt(key, i);
		e.commit();
	}

	public static int getAdressToInt(String name, String key) {
		mPreferences = AppData.getInstance().getSharedPreferences(
				name, Context.MODE_PRIVATE);
		// Returns 0 when the key is missing, so a stored 0 and an absent key look the same.
		int id = mPreferences.getInt(key, 0);
		return id;
	}


	public static void saveAdressToString(String name, String key,
									   String string) {
		mPreferences = AppData.getInstance().getSharedPreferences(
				name, Context.MODE_PRIVATE);
		Editor e = mPreferences.edit();
		e.putString(key, string);
		e.commit();
	}

	public static String getAdressToString(String name, String key) {
		mPreferences = AppData.getInstance().getSharedPreferences(
				name, Context.MODE_PRIVATE);
		// A missing key gives null rather than an empty string.
		String id = mPreferences.getString(key, null);
		return id;
	}


	public static void saveAdressToBoolean(String name, String key,
										boolean state) {
		mPreferences = AppData.getInstance().getSharedPreferences(
				name, Context.MODE_PRIVATE);
		Editor e = mPreferences.edit();
		e.putBoolean(key, state);
		e.commit();
	}

	public static boolean getAdressToBoolean(String name, String key) {
		mPreferences = AppData.getInstance().getSharedPreferences(
				name, Context.MODE_PRIVATE);
		// An absent key reads as false.
		boolean id = mPreferences.getBoolean(key, false);
		return id;
	}

}
