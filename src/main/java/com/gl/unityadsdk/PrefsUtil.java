/*
 * Wraps one app-private SharedPreferences file, named by MainActivity.packName, with typed get and
 * put helpers. Both helpers pick the accessor from the runtime type of the value passed in.
 * String, Integer, Boolean, Float and Long map to their typed calls; any other type falls back to
 * a string.
 */
package com.gl.unityadsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PrefsUtil 类提供了一种方便的方式来管理应用程序的 SharedPreferences，
 * 它封装了基本的数据存储操作，如保存和获取偏好设置。
 */
public class PrefsUtil {

  /**
   * Read once when this class initializes.
   */
  public static final String prefsName = MainActivity.packName;

  /**
   * 获取用于编辑偏好设置的 Editor 对象。
   *
   * @param context 应用程序的上下文
   * @return Editor 对象
   */
  public static SharedPreferences.Editor edit(Context context) {
    return getPrefs(context).edit();
  }

  /**
   * 获取 SharedPreferences 对象。
   *
   * @param context 应用程序的上下文
   * @return SharedPreferences 对象
   */
  public static SharedPreferences getPrefs(Context context) {
    return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  /**
   * 从偏好设置中获取给定键的值，如果不存在该值，则返回默认值。
   *
   * @param context 应用程序的上下文
   * @param key 键
   * @param defaultObj 如果找不到该键，则默认值
   * @return 从偏好设置中获取的值
   */
  public static Object get(Context context, String key, Object defaultObj) {
    Object getObj = null;
    // The type of the default picks the getter. For example, get(ctx, key, 0) reads an int and a
    // default of 0L reads a long. If the stored value has another type, SharedPreferences throws
    // ClassCastException.
    if (defaultObj instanceof String) {
      getObj = getPrefs(context).getString(key, (String) defaultObj);
    } else if (defaultObj instanceof Integer) {
      getObj = getPrefs(context).getInt(key, (Integer) defaultObj);
    } else if (defaultObj instanceof Boolean) {
      getObj = getPrefs(context).getBoolean(key, (Boolean) defaultObj);
    } else if (defaultObj instanceof Float) {
      getObj = getPrefs(context).getFloat(key, (Float) defaultObj);
    } else if (defaultObj instanceof Long) {
      getObj = getPrefs(context).getLong(key, (Long) defaultObj);
    } else {
      // For a null or other-typed default, the stored string (or null) is returned and the default
      // itself is not used.
      getObj = getPrefs(context).getString(key, null);
    }

    return getObj;
  }

  public static void put(Context context, String key, Object object) {

    SharedPreferences.Editor editor = edit(context);

    if (object instanceof String) {
      editor.putString(key, (String) object);
    } else if (object instanceof Integer) {
      editor.putInt(key, (Integer) object);
    } else if (object instanceof Boolean) {
      editor.putBoolean(key, (Boolean) object);
    } else if (object instanceof Float) {
      editor.putFloat(key, (Float) object);
    } else if (object instanceof Long) {
      editor.putLong(key, (Long) object);
    } else {
      // Other types are stored as their toString text. A null object throws NullPointerException
      // here.
      editor.putString(key, object.toString());
    }
    // commit writes synchronously, blocking the calling thread until the write is done.
    editor.commit();
  }
}
