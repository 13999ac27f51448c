/*
 * Handles cache callbacks for an AbstractDiskCacheService: a retry resets the owner's LoggerAgent
 * counter and schedules removal of the file on the owner's executor, and an eviction takes the
 * name out of pendingIds so a later scan may queue it again.
 */
package app.agent2;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import app.listener.CacheListener;

public class CacheEventListener implements CacheListener {
   public static String removeStartMessage;
   public static String tag;
   public static String removeEndMessage;
   public static String evictPrefix;
   public static String retryPrefix;
   public final AbstractDiskCacheService owner;

   static {
      initStrings(false);
   }

   /**
    * The file name is not stored; each callback receives its own.
    */
   public CacheEventListener(AbstractDiskCacheService owner, String fileName) {
      this.owner = owner;
   }

   public static void initStrings(boolean reinit) {
      if (reinit) {
         initStrings(false);
      }

      removeStartMessage = LogEventSender.decode("");
      tag = LogEventSender.decode("");
      removeEndMessage = LogEventSender.decode("");
      evictPrefix = LogEventSender.decode("");
      retryPrefix = LogEventSender.decode("");
   }

   @Override
   public void onRetry(String fileName) {
      if (Log.enabled) {
         String message = retryPrefix + fileName;
         Log.debug(tag, message);
      }

      ((LoggerAgent) owner.services).counter.set(0);
      owner.scheduleRemoval(fileName);
   }

   @Override
   public void onEvicted(String fileName) {
      if (Log.enabled) {
         String message = evictPrefix + fileName;
         Log.error(tag, message);
      }

      // A blank name is logged but leaves pendingIds untouched.
      if (StringUtils.isBlank(fileName)) {
         return;
      }

      Log.debug(tag, removeStartMessage);
      owner.pendingIds.remove(fileName);
      Log.debug(tag, removeEndMessage);
   }
}
