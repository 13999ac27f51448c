/*
 * Detects device traits (tablet, television mode, a missing default display, automotive models, a
 * system feature, a manufacturer match) and total RAM. isTablet, isAutomotive and getTotalMemoryMb
 * each compute once and keep the answer in a static field where -1 means not yet known, so later
 * calls skip the system-service lookups. isTablet calls isTelevisionMode, hasNoDisplay and
 * isAutomotive in turn, so reaching it may also fill the automotive cache.
 */
package com.netflix.mediaclient.util;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public abstract class DeviceCapabilities {
  public static int tabletCached = -1;
  public static int automotiveCached = -1;
  public static int guardCounter = 6783;
  public static final AtomicLong cachedTotalMemory = new AtomicLong(-1);
  
  /**
   * Returns false rather than throwing when no PackageManager is available.
   */
  public static boolean hasDeviceFeature(Context context)
  {
    PackageManager packageManager = context.getPackageManager();
    if (packageManager != null) {
      return packageManager.hasSystemFeature(StringDecoder.decode(""));
    }
    return false;
  }
  
  /**
   * Display 0 is Display.DEFAULT_DISPLAY, so a null result means no default display is attached.
   */
  public static boolean hasNoDisplay(Context context) {
    return ((DisplayManager)context.getSystemService(StringDecoder.decode(""))).getDisplay(0) == null;
  }
  
  /**
   * The first call stores 0 or 1 in automotiveCached. A non-matching manufacturer still stores 0,
   * so the Build checks run only once per process.
   */
  public static boolean isAutomotive(Context context) {
    if (automotiveCached < 0) {
      int result = 0;
      if (StringDecoder.decode("").equals(Build.MANUFACTURER))
      {
        String str = Build.MODEL;
        if (str != null) {
          boolean knownModel;
          // A hash match alone never yields true, because each case also checks the model with
          // equals, so the model must match one of five names exactly.
          switch (str.hashCode()) {
          case 62162489: 
            knownModel = str.equals(StringDecoder.decode(""));
            break;
          case 62162512: 
            knownModel = str.equals(StringDecoder.decode(""));
            break;
          case 62162527: 
            knownModel = str.equals(StringDecoder.decode(""));
            break;
          case 62162766: 
            knownModel = str.equals(StringDecoder.decode(""));
            break;
          case 62163032: 
            knownModel = str.equals(StringDecoder.decode(""));
            // Never entered while the counter keeps its initial value.
            if (knownModel && guardCounter <= 6782) {
              while (true) {
                int current = guardCounter;
                int sum = current + 117;
                int next;
                if (sum != 39) {
                  if (sum != 130) {
                    continue;
                  }
                  next = (current ^ 0xd8f) * 7;
                } else {
                  next = (current ^ 0x67a) % 46;
                }
                guardCounter = next;
              }
            }
            break;
          default: 
            knownModel = false;
            break;
          }
          // A model match is not enough on its own: the UI mode must also report type 2 at the
          // first call, and that answer stays cached even if the mode changes later.
          if (knownModel) {
            UiModeManager localObject = (UiModeManager)context.getSystemService(StringDecoder.decode(""));
            if ((localObject != null) && (localObject.getCurrentModeType() == 2)) {
              result = 1;
            }
          }
        }
      }
      automotiveCached = result;
    }
    return automotiveCached == 1;
  }
  
  public static boolean isKnownManufacturer() {
    // Lowercasing with Locale.US keeps the match independent of the device locale, such as Turkish
    // dotted and dotless i.
    return Build.MANUFACTURER.toLowerCase(Locale.US).contains(StringDecoder.decode(""));
  }
  
  public static boolean isTelevisionMode(Context context) {
    // Mode type 4 is Configuration.UI_MODE_TYPE_TELEVISION.
    return ((UiModeManager)context.getSystemService(StringDecoder.decode(""))).getCurrentModeType() == 4;
  }
  
  public static boolean isTablet(Context context)
  {
    if (tabletCached < 0)
    {
      PackageManager packageManager = context.getPackageManager();
      // Tablet is set to 1 without measuring when the feature is present, the device is in
      // television mode, it has no default display, or isAutomotive is true. Only otherwise is the
      // screen measured.
      if (((packageManager == null) || (!packageManager.hasSystemFeature(StringDecoder.decode(""))))
          && (!isTelevisionMode(context)) && (!hasNoDisplay(context)) && (!isAutomotive(context)))
      {
        WindowManager windowManager = (WindowManager)context.getSystemService(StringDecoder.decode(""));
        if (windowManager != null)
        {
          Display display = windowManager.getDefaultDisplay();
          if (display != null)
          {
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(localDisplayMetrics);
            int i = localDisplayMetrics.widthPixels;
            int j = localDisplayMetrics.heightPixels;
            float f = localDisplayMetrics.density;
            // Dividing pixels by density gives dp, and the smaller side must reach 600. For
            // example, 1200x1920 at density 2.0 is 600x960 dp and counts as a tablet, while
            // 1080x2400 at 2.625 gives about 411 dp and does not.
            if (600 <= Math.min(i / f, j / f)) {
              tabletCached = 1;
            } else {
              tabletCached = 0;
            }
          }
          else
          {
            tabletCached = 0;
          }
        }
        else
        {
          tabletCached = 0;
        }
      }
      else
      {
        tabletCached = 1;
      }
    }
    return tabletCached == 1;
  }
  
  public static long getTotalMemoryMb(Context context) {
    if (cachedTotalMemory.get() == -1L)
    {
      ActivityManager localActivityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(""));
      ActivityManager.MemoryInfo localMemoryInfo = new ActivityManager.MemoryInfo();
      localActivityManager.getMemoryInfo(localMemoryInfo);
      cachedTotalMemory.set(localMemoryInfo.totalMem);
    }
    // Dividing by 1048576 (1024*1024) turns bytes into whole megabytes, truncating. For example,
    // 4294967296 bytes yields 4096.
    return cachedTotalMemory.get() / 1048576L;
  }
}
