/*
 * Stores, reads and removes string values in the private SharedPreferences file "share_data".
 * Every value is saved as a string, so getSpValue can only hand back strings. Writes and removals
 * go through ApplyHelper, which calls Editor.apply by reflection and falls back to commit.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * desc : SharePreference存储工具类
 */
public final class SpUtils {

    /**
     * 存储
     */
    public static void putSpValue(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else {
            // Non-string values are stored through toString, so an Integer 5 is read back as "5".
            // A null value reaches this branch and throws NullPointerException.
            editor.putString(key, object.toString());
        }
        ApplyHelper.applyEditor(editor);
    }

    /**
     * 获取
     */
    public static Object getSpValue(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        // The default is cast to String, so a non-string default throws ClassCastException.
        // getString also throws if a non-string entry was stored under the key by other code.
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * 移除
     */
    public static void removeSpValue(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
        editor.remove(key);
        ApplyHelper.applyEditor(editor);
    }

    /**
     * 通过反射调用apply提交，不可用时回退到commit
     */
    private static final class ApplyHelper {
        /**
         * Looked up once, when ApplyHelper is first used, and then cached. null means apply was
         * not found.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            // Reached when apply is missing or its reflective call fails, so the edit is still
            // saved, synchronously, by commit.
            editor.commit();
        }
    }
}
