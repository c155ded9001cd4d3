/*
 * Wraps SharedPreferences in static put and get helpers addressed by file name and key, with one
 * overload per stored type. Every call opens the named file in MODE_PRIVATE. Writers go through
 * getEditor and commit with apply, and readers return the supplied default when the key is absent.
 */
package com.belneren.h5.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
    /**
     * Java picks the overload from the static type of value: 1 goes to putInt, 1L to putLong and
     * 1f to putFloat. A key must be read back with the same literal type.
     */
    public static void putValue(Context context,String name, String key, int value) {
        SharedPreferences.Editor sp = getEditor(context,name);
        sp.putInt(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getValue sees the new value but no write failure is reported.
        sp.apply();
    }
    public static void putValue(Context context,String name, String key, boolean value) {
        SharedPreferences.Editor sp = getEditor(context,name);
        sp.putBoolean(key, value);
        sp.apply();
    }
    public static void putValue(Context context,String name, String key, String value) {
        SharedPreferences.Editor sp = getEditor(context,name);
        sp.putString(key, value);
        sp.apply();
    }
    public static void putValue(Context context,String name, String key, float value) {
        SharedPreferences.Editor sp = getEditor(context,name);
        sp.putFloat(key, value);
        sp.apply();
    }
    public static void putValue(Context context, String name, String key, long value) {
        SharedPreferences.Editor sp = getEditor(context, name);
        sp.putLong(key, value);
        sp.apply();
    }
    /**
     * Returns defValue when the key is missing. A key stored under another type makes the
     * SharedPreferences getter throw ClassCastException.
     */
    public static int getValue(Context context, String name, String key, int defValue) {
        SharedPreferences sp = getSharedPreferences(context, name);
        return sp.getInt(key, defValue);
    }

    public static boolean getValue(Context context,String name, String key, boolean defValue) {
        SharedPreferences sp = getSharedPreferences(context,name);
        return sp.getBoolean(key, defValue);
    }

    public static String getValue(Context context,String name, String key, String defValue) {
        SharedPreferences sp = getSharedPreferences(context,name);
        return sp.getString(key, defValue);
    }
    public static float getValue(Context context, String name, String key, float defValue) {
        SharedPreferences sp = getSharedPreferences(context, name);
        return sp.getFloat(key, defValue);
    }
    public static long getValue(Context context, String name, String key, long defValue) {
        SharedPreferences sp = getSharedPreferences(context, name);
        return sp.getLong(key, defValue);
    }

    private static SharedPreferences.Editor getEditor(Context context,String name) {
        SharedPreferences sp = getSharedPreferences(context,name);
        return sp.edit();
    }
    private static SharedPreferences getSharedPreferences(Context context,String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the named file in a single apply and leaves other files untouched.
     */
    public static void clearName(Context context,String name) {
        SharedPreferences.Editor sp = getEditor(context,name);
        sp.clear();
        sp.apply();
    }

}
