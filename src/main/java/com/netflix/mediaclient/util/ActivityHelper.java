/*
 * Decides whether the Activity behind a Context has finished or been destroyed, using findActivity
 * to unwrap ContextWrapper layers until it reaches one. It also compares the build fingerprint
 * with a stored marker. The static block runs initStrings to fill both message fields.
 */
package com.netflix.mediaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;

public abstract class ActivityHelper {
  static String fingerprintMarker;
  
  /**
   * Null counts as gone. A context with no Activity anywhere in its wrapper chain throws
   * IllegalArgumentException, so callers must pass a context backed by an Activity.
   */
  public static boolean isActivityGone(Context contextArg) {
    boolean gone = true;
    if (contextArg == null) {
      return true;
    }
    Activity localActivity;
    if ((contextArg instanceof Activity)) {
      localActivity = (Activity)contextArg;
    } else {
      localActivity = (Activity)findActivity(contextArg);
    }
    if (localActivity == null) {
      throw new IllegalArgumentException(new StringBuilder(errorPrefix).append(contextArg).toString());
    }
    if (!localActivity.isFinishing() && !localActivity.isDestroyed()) {
      gone = false;
    }
    return gone;
  }
  
  static String errorPrefix;
  
  public static boolean matchesFingerprint()
  {
    String str = Build.FINGERPRINT;
    return TextUtils.equals(fingerprintMarker, str);
  }
  
  /**
   * Recurses through getBaseContext until it meets an Activity. It returns null when a wrapper
   * returns itself as its base, which prevents endless recursion, or when it reaches a
   * non-wrapper, including a null base.
   */
  public static Object findActivity(Context context)
  {
    if (Activity.class.isInstance(context)) {
      return Activity.class.cast(context);
    }
    if (context instanceof ContextWrapper) {
      Context baseContext = ((ContextWrapper)context).getBaseContext();
      if (baseContext != context) {
        return findActivity(baseContext);
      }
    }
    return null;
  }
  
  static
  {
    initStrings(false);
  }
  
  public static void initStrings(boolean paramBoolean) { if (paramBoolean) {
      initStrings(false);
    }
    fingerprintMarker = StringDecoder.decode("");
    errorPrefix = StringDecoder.decode(""); }
}
