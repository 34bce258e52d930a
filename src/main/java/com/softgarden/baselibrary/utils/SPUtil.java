/*
 * Wraps one private SharedPreferences file, reached through the application instance, for every
 * read and write. put picks the typed setter from the value's class, and get picks the typed
 * getter from the default's class. So a key must be read with a default of the type it was written
 * with. Objects are stored as Base64 text of Java serialization, and the login and test-server
 * flags are booleans under fixed keys. Every write uses apply, which updates memory at once and
 * saves to disk later.
 */
package com.softgarden.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.softgarden.baselibrary.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's saved settings: plain values by the type of their default, serialized objects, the
 * login flag and the test-server flag.
 */
public class SPUtil {
    private static final String NAME = "sp_data";
    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_DEBUG = "is_debug";

    /**
     * Looked up on each call rather than held in a field.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type is saved as its toString text; a Double 1.5 is saved as "1.5" and can
            // only be read back as a String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The default's type picks the getter. Reading a key with a default of another type than the
     * one it was saved with throws ClassCastException; for example, an int key read with "" as
     * default.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        // A null default or any non-primitive default reads a string. With a null default, a
        // missing key gives null.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * Saves the object serialized; null removes it.
     */
    public static void putSerializableObject(String key, Serializable object) {
        if (object == null) {
            sp().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Every object the value refers to must be Serializable. A failure is rethrown as
            // IllegalArgumentException naming the key.
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the text on one line, and getSerializableObject decodes with the same
            // flag.
            sp().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot save " + key, e);
        }
    }

    public static Object getSerializableObject(String key) {
        String text = sp().getString(key, null);
        if (text == null) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            // Any failure to decode or deserialize gives null, the same as a missing key. Examples
            // are bad Base64 or a stored class that no longer matches.
            return null;
        }
    }

    public static boolean isLogin() {
        return sp().getBoolean(KEY_LOGIN, false);
    }

    public static void setLogin(boolean login) {
        sp().edit().putBoolean(KEY_LOGIN, login).apply();
    }

    public static boolean isDebug() {
        return sp().getBoolean(KEY_DEBUG, false);
    }

    public static void setIsDebug(boolean debug) {
        sp().edit().putBoolean(KEY_DEBUG, debug).apply();
    }
}
