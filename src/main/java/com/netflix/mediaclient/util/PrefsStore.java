/*
 * Reads and writes typed values in one private SharedPreferences file named by prefsName, turning
 * failures into defaults and log entries instead of exceptions. Each accessor first calls
 * isValidPrefKey, so a null Context or key returns the default (false, null or the given value)
 * without touching storage. Writes use apply(). commitPrefs runs a synchronous commit on the
 * calling thread, and commitAsync runs one on a new thread. The static block runs initStrings to
 * load the file name and log strings.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.netflix.mediaclient.Log;

import java.util.Set;

public abstract class PrefsStore {
  /**
   * Any Throwable, including the ClassCastException SharedPreferences raises when the key holds
   * another type, is logged and becomes defVal.
   */
  public static long getLongPref(Context context, String key, long defVal) {
    if (!isValidPrefKey(context, key)) {
      return defVal;
    }
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      return prefs.getLong(key, defVal);
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, readErrorMessage, args);
    }
    return defVal;
  }
  
  static String editorNullMessage;
  
  /**
   * The int comes first here, unlike in the long and string getters, and putIntPref keeps the same
   * order.
   */
  public static int getIntPref(int defVal, Context context, String key) {
    if (!isValidPrefKey(context, key)) {
      return defVal;
    }
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      return prefs.getInt(key, defVal);
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, readErrorMessage, args);
    }
    return defVal;
  }
  
  public static void initStrings(boolean paramBoolean)
  {
    if (paramBoolean) {
      initStrings(false);
    }
    readErrorMessage = StringDecoder.decode("");
    editorNullMessage = StringDecoder.decode("");
    prefsName = StringDecoder.decode("");
    commitErrorMessage = StringDecoder.decode("");
    stringSetKey = StringDecoder.decode("");
    writeErrorMessage = StringDecoder.decode("");
    prefsNullMessage = StringDecoder.decode("");
    nullKeyMessage = StringDecoder.decode("");
    nullContextMessage = StringDecoder.decode("");
  }
  
  static String prefsName;
  
  static String readErrorMessage;
  
  static { initStrings(false);
  }
  
  public static String getStringPref(Context context, String key, String defVal) {
    if (!isValidPrefKey(context, key)) {
      return defVal;
    }
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      return prefs.getString(key, defVal);
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, readErrorMessage, args);
    }
    return defVal;
  }
  
  static String nullContextMessage;
  
  static String writeErrorMessage;
  
  static String nullKeyMessage;
  
  public static void commitAsync(Context context) {
    try {
      // A new thread starts on every call. The catch covers only creating or starting that thread;
      // errors inside the commit happen on the new thread and are not caught here.
      Runnable task = new PrefsCommitTask(context);
      new Thread(task).start();
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, commitErrorMessage, args);
    }
  }
  
  public static void putBooleanPref(Context context, String key, boolean val) {
    if (!isValidPrefKey(context, key)) {
      return;
    }
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean(key, val);
      // apply() updates the in-memory values at once and returns before the value reaches disk.
      editor.apply();
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, writeErrorMessage, args);
    }
  }
  
  static String stringSetKey;
  
  static String prefsNullMessage;
  
  public static boolean getBooleanPref(Context context, String key) {
    if (!isValidPrefKey(context, key)) {
      return false;
    }
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      return prefs.getBoolean(key, false);
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, readErrorMessage, args);
    }
    return false;
  }
  
  static String commitErrorMessage;
  
  public static void commitPrefs(Context context) {
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      // This commit runs on the calling thread, while commitAsync runs the same step on a new
      // thread.
      prefs.edit().commit();
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, commitErrorMessage, args);
    }
  }
  
  public static void removePref(Context context, String key) {
    if (!isValidPrefKey(context, key)) {
      return;
    }
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      // The other writers have no such checks; there, a null prefs or editor would throw and end
      // in the catch with writeErrorMessage.
      if (prefs == null) {
        Log.warn(prefsName, prefsNullMessage);
        return;
      }
      SharedPreferences.Editor editor = prefs.edit();
      if (editor == null) {
        Log.warn(prefsName, editorNullMessage);
        return;
      }
      editor.remove(key);
      editor.apply();
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, writeErrorMessage, args);
    }
  }
  
  public static void putLongPref(Context context, String key, long val) {
    if (!isValidPrefKey(context, key)) {
      return;
    }
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(key, val);
      editor.apply();
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, writeErrorMessage, args);
    }
  }
  
  /**
   * Returns true once the change is queued with apply(), not once it is on disk. False means an
   * invalid Context or key, or a caught failure.
   */
  public static boolean putIntPref(int val, Context context, String key) {
    if (!isValidPrefKey(context, key)) {
      return false;
    }
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt(key, val);
      editor.apply();
      return true;
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, writeErrorMessage, args);
    }
    return false;
  }
  
  public static boolean putStringPref(Context context, String key, String val) {
    if (!isValidPrefKey(context, key)) {
      return false;
    }
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString(key, val);
      editor.apply();
      return true;
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, writeErrorMessage, args);
    }
    return false;
  }
  
  /**
   * Returns null when the Context is null, the set key is absent or reading fails, so callers must
   * handle null.
   */
  public static Set<String> getStringSet2(Context context) {
    if (!isValidPrefKey(context, stringSetKey)) {
      return null;
    }
    try {
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      return prefs.getStringSet(stringSetKey, null);
    } catch (Throwable t) {
      Object[] args = { t };
      Log.error(prefsName, readErrorMessage, args);
    }
    return null;
  }
  
  /**
   * Unlike the other writers, this has no try/catch, so a failure from getSharedPreferences or the
   * editor propagates to the caller. A null value removes the key.
   */
  public static void putStringSet(Context context, Set<String> value) {
    if (!isValidPrefKey(context, stringSetKey)) {
      return;
    }
    SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    
    SharedPreferences.Editor editor = prefs.edit();
    editor.putStringSet(stringSetKey, value);
    editor.apply();
  }
  
  /**
   * Logs at critical level and returns false for a null Context or key. The Context is checked
   * first, so a null Context is the one reported when both are null.
   */
  public static boolean isValidPrefKey(Context context, String key) {
    if (context == null) {
      Log.critical(prefsName, nullContextMessage);
      return false;
    }
    if (key == null) {
      Log.critical(prefsName, nullKeyMessage);
      return false;
    }
    return true;
  }
}
