/*
 * Stores and reads string, int and long values in one private SharedPreferences file used by every
 * method, writing with commit so each save reaches storage before it returns.
 */
package cn.galbetia.laike.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils{
	public static void setShareData(Context context, String key, String value) {
		// A null context makes the string and int setters do nothing and the string getter return
		// an empty string; the int getter and both long methods have no such check and need a
		// non-null context.
		if (context == null) {
			return;
		}
		SharedPreferences sharedata = context.getSharedPreferences("laike_sharedpreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedataEdit = sharedata.edit();
		sharedataEdit.putString(key, value);
		sharedataEdit.commit();
	}

	public static String getShareData(Context context, String key) {
		String result;
		if (context == null) {
			return "";
		}
		SharedPreferences sharedata = context.getSharedPreferences("laike_sharedpreferences", Context.MODE_PRIVATE);
		// A missing key reads as an empty string here and as 0 in the int and long getters, so
		// callers cannot tell an unset value from a stored empty string or zero.
		result = sharedata.getString(key, "");
		if (result == null) {
			result = "";
		}
		return result;
	}
	
	public static void setIntShareData(Context context, String key, int value) {
		if (context == null) {
			return;
		}
		SharedPreferences sharedata = context.getSharedPreferences("laike_sharedpreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedataEdit = sharedata.edit();
		sharedataEdit.putInt(key, value);
		sharedataEdit.commit();
	}

	public static int getIntShareData(Context context, String key) {
		SharedPreferences sharedata = context.getSharedPreferences("laike_sharedpreferences", Context.MODE_PRIVATE);
		return sharedata.getInt(key, 0);
	}

	public static void setLongShareData(Context context, String key, long value) {
		SharedPreferences sharedata = context.getSharedPreferences("laike_sharedpreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedataEdit = sharedata.edit();
		sharedataEdit.putLong(key, value);
		sharedataEdit.commit();
	}

	public static long getLongShareData(Context context, String key) {
		SharedPreferences sharedata = context.getSharedPreferences("laike_sharedpreferences", Context.MODE_PRIVATE);
		return sharedata.getLong(key, 0);
	}
	
}
