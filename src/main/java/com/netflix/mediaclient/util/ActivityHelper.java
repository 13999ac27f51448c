package com.netflix.mediaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;

public abstract class ActivityHelper {
  static String fingerprintMarker;
  
  public static boolean isActivityGone(Context contextArg) {
    boolean bool = true;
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
      bool = false;
    }
    return bool;
  }
  
  static String errorPrefix;
  
  public static boolean matchesFingerprint()
  {
    String str = Build.FINGERPRINT;
    return TextUtils.equals(fingerprintMarker, str);
  }
  
  public static Object findActivity(Context paramContext)
  {
    if (Activity.class.isInstance(paramContext)) {
      return Activity.class.cast(paramContext);
    }
    if (paramContext instanceof ContextWrapper) {
      Context localContext = ((ContextWrapper)paramContext).getBaseContext();
      if (localContext != paramContext) {
        return findActivity(localContext);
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
