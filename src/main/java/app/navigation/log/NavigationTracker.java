/*
 * Starts a navigation logging session for a target view and logs a line describing it.
 * startNavigation goes ahead only when the shared Logger is enabled and the view is non-null. It
 * then returns the session id, or -1 when there is none. The message fragments are static fields
 * filled by initStrings, which the static initializer runs at class load, before any call. A null
 * view writes the missing-view message instead, whatever the disabled flag says.
 */
package app.navigation.log;

import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.mediaclient.Log;
import logging.KeyedBase;

public final class NavigationTracker implements NavigationTrackerApi {

  public static String idSeparator;
  public static String fallbackMessage;
  public static String messagePrefix;
  public static String messageSeparator;
  public static String missingViewMessage;

  @Override
  public final long startNavigation(final AppView target, final TrackingInfo trackingInfo) {
    // Stays -1 when logging is disabled, the view is null, or no id comes back.
    long result = -1;
    boolean disabled = Logger.INSTANCE.isDisabled();
    if (!disabled && target != null) {
      Long navigationLogId = Logger.INSTANCE.startSession(
          new NavigationLevel(target, trackingInfo)
      );
      // A null id becomes -1, so every failure gives callers one sentinel.
      result = (navigationLogId != null) ? navigationLogId : -1;
      String message = new StringBuilder(messagePrefix)
          .append(target)
          .append(messageSeparator)
          .append(result)
          .append(idSeparator)
          .append(trackingInfo)
          .toString();

      KeyedBase variable = new NavigationLogTag();
      if (message == null) {
        message = fallbackMessage;
      }
      Log.a(variable.getLogTag(), message);

    } else if (target == null) {
      // A missing view is reported even when logging is disabled
      Log.c(new NavigationLogTag().getLogTag(), missingViewMessage);
    }
    return result;
  }

  static {
    NavigationTracker.initStrings(false);
  }

  public static void initStrings(boolean reinitialize) {
    // With true, the fields are assigned twice, first by the nested call and then here.
    if (reinitialize) NavigationTracker.initStrings(false);

    NavigationTracker.idSeparator =        NavigationLogTag.decodeString("");
    NavigationTracker.fallbackMessage =    NavigationLogTag.decodeString("");
    NavigationTracker.messagePrefix =      NavigationLogTag.decodeString("");
    NavigationTracker.messageSeparator =   NavigationLogTag.decodeString("");
    NavigationTracker.missingViewMessage = NavigationLogTag.decodeString("");
  }
}
