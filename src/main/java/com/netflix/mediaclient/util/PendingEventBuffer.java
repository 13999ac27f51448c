/*
 * Holds one pending Event and a count for a ConditionalTask subclass to flush. submit stores them
 * and, only when isRunning() is true, calls setRunning(true). That call hands off to the
 * subclass's dispatch, stamps startTime and resets the count. takePendingEvent lets a consumer
 * remove the event.
 */
package com.netflix.mediaclient.util;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.Event;
import com.netflix.mediaclient.Log;

import retry.ConditionalTask;
import retry.PendingEventSource;

public abstract class PendingEventBuffer
  extends ConditionalTask
  implements PendingEventSource
{
  private int pendingCount;
  @Nullable
  private Event pendingEvent;
  static String notStartedLogMessage;
  
  @Override
  @Nullable
  public synchronized Event takePendingEvent() {
    // Reading and clearing under the lock means each submitted event can be taken at most once.
    Event localEvent = pendingEvent;
    pendingEvent = null;
    return localEvent;
  }
  
  @Override
  public int getProgress()
  {
    return pendingCount;
  }
  
  @Override
  public void setRunning(boolean start)
  {
    // When enabled is false, nothing is dispatched, and pendingCount and startTime keep their
    // values.
    if (!enabled.get()) {
      Log.critical(tag, notStartedLogMessage);
      return;
    }
    Log.debug(tag, flushLogMessage, new Object[] { Integer.valueOf(pendingCount), Boolean.valueOf(start) });
    dispatch(start);
    // elapsedRealtime is monotonic, so wall-clock changes don't shift the start time.
    startTime = SystemClock.elapsedRealtime();
    pendingCount = 0;
  }
  
  public abstract void dispatch(boolean paramBoolean);
  
  public synchronized boolean submit(@NonNull Event event, int count)
  {
    // A second submit before takePendingEvent replaces the earlier event and count.
    pendingCount = count;
    pendingEvent = event;
    Log.debug(tag, submitLogMessage, new Object[] { Integer.valueOf(count) });
    if (!isRunning()) {
      return false;
    }
    setRunning(true);
    return true;
  }
  
  public static void initStrings(boolean paramBoolean)
  {
    if (paramBoolean) {
      initStrings(false);
    }
    notStartedLogMessage = StringDecoder.decode("");
    submitLogMessage = StringDecoder.decode("");
    flushLogMessage = StringDecoder.decode("");
  }
  
  static String submitLogMessage;
  
  static String flushLogMessage;
  
  static {
    initStrings(false);
  }
}
