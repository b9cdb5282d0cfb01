/*
 * Wraps private SharedPreferences: plain values go to one shared app file, while Serializable
 * beans sit in a caller-named file as Base64 text, since preferences hold only simple types. Every
 * write uses apply, so it returns at once and reaches disk later, while reads in this process see
 * the new value immediately.
 */
package com.tz.tiziread.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SPUtils {

    private static final String FILE_NAME = "tiziread";

    private static SharedPreferences sp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getData(Context context, String key) {
        // A missing key reads as "". A key written by setIntData or setBooleanData is not a
        // string, and getString on it throws ClassCastException.
        return sp(context, FILE_NAME).getString(key, "");
    }

    public static void setData(Context context, String key, Object value) {
        // Values are kept as their String.valueOf text, so 5 is stored as "5"; a null value
        // removes the key.
        sp(context, FILE_NAME).edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public static void setIntData(Context context, String key, int value) {
        sp(context, FILE_NAME).edit().putInt(key, value).apply();
    }

    public static void setBooleanData(Context context, String key, boolean value) {
        sp(context, FILE_NAME).edit().putBoolean(key, value).apply();
    }

    /** Keeps a Serializable bean in the preferences file fileName, as Base64 of its Java serialization. */
    public static void putBeanToSp(Context context, String fileName, String key, Serializable bean) {
        // Serializes in memory first, so a bean that cannot be written leaves the stored value
        // untouched.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        } catch (IOException e) {
            LogUtils.e(e);
            return;
        }
        sp(context, fileName).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }

    /** The bean putBeanToSp kept; null if absent or unreadable. */
    public static Object getBeanFromSp(Context context, String fileName, String key) {
        String data = sp(context, fileName).getString(key, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // Bad Base64 or an incompatible class is logged and yields null instead of throwing.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * Clears only the shared app file; bean files need the fileName overload.
     */
    public static void clear(Context context) {
        sp(context, FILE_NAME).edit().clear().apply();
    }

    public static void clear(Context context, String fileName) {
        sp(context, fileName).edit().clear().apply();
    }
}
