/*
 * Scans a disk cache directory and, for each stored entry, either refreshes it on an executor or,
 * once it is 72 hours old, schedules its removal, then saves the scan time to preferences.
 * scanFiles holds the FileCache monitor, rebuilds the cache's entry map from the directory and
 * passes a snapshot to processEntries, which queues refreshEntry or removeEntry tasks. The
 * synchronized pendingIds list marks refreshes in flight and is shared with CacheEventListener,
 * which clears names on eviction. writeEntry adds data under the same monitor.
 */
package app.agent2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.client.volley.RequestLogger;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.LeaderboardFields;
import com.netflix.mediaclient.util.PrefsStore;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.ThreadUtils;

import app.agent.AgentManager;
import app.agent.ServiceMap;
import app.callback.EntryCallback;
import app.device.DeviceTracker;
import app.filecache.CacheEntry;
import app.filecache.EntriesCallback;
import app.filecache.FileCache;
import app.filecache.FileCacheEntry;
import app.provider.LicenseHandler;
import app.status.ActivityLifecycleTracker;
import app.status.ProviderCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractDiskCacheService extends ProviderCallback {
   public static String lastRunKey;
   public static String scanStartMessage;
   public static String refreshPrefix;
   public static String agePrefix;
   public static String scanStatsMessage;
   public static String staleMessage;
   public static String removeErrorMessage;
   public static String diskTag;
   public static String noFilesMessage;
   public static String mainThreadMessage;
   public static String charsetName;
   public static String ageTag;
   public static String itemSuffix;
   public static String emptyMessage;
   public static String mkdirFailPrefix;
   public static String writeErrorPrefix;
   public static String inProgressMessage;
   public static String hoursSuffix;
   public static String missingTimestampMessage;
   public static String timestampKey;
   public static String hoursSeparator;
   public static String scanMessage;
   public static String tag;
   public static String countPrefix;
   /**
    * Runs refresh and removal tasks; nothing here assigns it, so it must be set before
    * processEntries queues work or scheduleRemoval is called.
    */
   public ScheduledExecutorService executor;
   /**
    * Its monitor guards scans and writes; it is also assigned elsewhere and is required by
    * scanFiles, removeEntry, refreshEntry and writeEntry.
    */
   public FileCache diskCache;
   /**
    * Names whose refresh has been queued; a name stays until removeEntry or an eviction takes it
    * out, which keeps later scans from queueing the same file again.
    */
   public final List<String> pendingIds = Collections.synchronizedList(new ArrayList<>());
   public final Runnable scanTask = () -> this.scanFiles();
   public final LazySessionHolder services;
   public final UserAgent userAgent;
   public final Context context;
   public final RequestLogger requestLogger;
   /**
    * Wall-clock milliseconds of the last scan that found entries, or 0 when the preference was
    * never written.
    */
   public long lastRunMillis;
   public final ActivityLifecycleTracker activityTracker;

   static {
      initStrings(false);
   }

   public AbstractDiskCacheService(Context context, ServiceMap serviceMap) {
      // The ServiceMap must be an AgentManager, otherwise this cast throws ClassCastException.
      AgentManager agentManager = (AgentManager) serviceMap;
      this.services = agentManager.findAgent(LazySessionHolder.class);
      this.userAgent = agentManager.findAgent(UserAgent.class);
      this.context = context;
      this.requestLogger = new RequestLogger(agentManager.findAgent(LicenseHandler.class), this.userAgent);
      this.lastRunMillis = PrefsStore.getLongPref(context, lastRunKey, 0L);
      this.activityTracker = agentManager.getActivityTracker();
   }

   /**
    * Assigns each static String field through LogEventSender.decode; the static block calls it
    * once, so the fields are ready before any instance exists.
    */
   public static void initStrings(boolean reinit) {
      if (reinit) {
         initStrings(false);
      }

      itemSuffix = LogEventSender.decode("");
      emptyMessage = LogEventSender.decode("");
      mkdirFailPrefix = LogEventSender.decode("");
      writeErrorPrefix = LogEventSender.decode("");
      inProgressMessage = LogEventSender.decode("");
      hoursSuffix = LogEventSender.decode("");
      missingTimestampMessage = LogEventSender.decode("");
      timestampKey = LogEventSender.decode("");
      hoursSeparator = LogEventSender.decode("");
      scanMessage = LogEventSender.decode("");
      tag = LogEventSender.decode("");
      countPrefix = LogEventSender.decode("");
      lastRunKey = LogEventSender.decode("");
      scanStartMessage = LogEventSender.decode("");
      refreshPrefix = LogEventSender.decode("");
      agePrefix = LogEventSender.decode("");
      scanStatsMessage = LogEventSender.decode("");
      staleMessage = LogEventSender.decode("");
      removeErrorMessage = LogEventSender.decode("");
      diskTag = LogEventSender.decode("");
      noFilesMessage = LogEventSender.decode("");
      mainThreadMessage = LogEventSender.decode("");
      charsetName = LogEventSender.decode("");
      ageTag = LogEventSender.decode("");
   }

   /**
    * Decodes the bytes with charsetName, parses them as a JSON object and overwrites its timestamp
    * field with the current time, returning the re-serialized text; a document lacking that field
    * is logged and rejected with IllegalStateException instead of gaining it.
    */
   public static String addTimestamp(AbstractDiskCacheService service, byte[] data) throws UnsupportedEncodingException, JSONException {
      String json = new String(data, charsetName);
      JSONObject object = new JSONObject(json);
      if (!object.has(timestampKey)) {
         Log.error(tag, missingTimestampMessage);
         throw new IllegalStateException(missingTimestampMessage);
      }

      object.put(timestampKey, System.currentTimeMillis());
      return object.toString();
   }

   // Reads the time of the last scan again, as the scan stores it.
   public final synchronized void ensureConfig() {
      // The in-memory value is the fallback, so a missing preference leaves lastRunMillis as it
      // was.
      this.lastRunMillis = PrefsStore.getLongPref(this.context, lastRunKey, this.lastRunMillis);
   }

   public final DeviceTracker getStore() {
      return ((LoggerAgent) this.services).tracker;
   }

   /**
    * Queues a refresh or a removal for each entry and, when at least one entry was given, records
    * the run time; a null or empty array is only logged.
    */
   public final void processEntries(CacheEntry[] entries) {
      if (entries != null && entries.length >= 1) {
         if (Log.enabled) {
            String message = countPrefix + entries.length + itemSuffix;
            Log.debug(tag, message);
         }

         // Entries older than 72 hours are removed instead of being refreshed.
         long maxAgeMillis = 72 * DateUtils.HOUR_IN_MILLIS;
         int length = entries.length;

         for(int index = 0; index < length; ++index) {
            FileCacheEntry entry = (FileCacheEntry) entries[index];
            String fileName = entry.name;
            Log.debug(tag, scanMessage);
            // A pending name has a refresh in flight and is skipped, not queued twice.
            if (this.pendingIds.contains(fileName)) {
               Object[] args = new Object[]{fileName};
               Log.warn(tag, inProgressMessage, args);
            } else {
               int fieldValue = LeaderboardFields.value;
               long lastModified = entry.lastModified;
               // The limit is 72 × 3,600,000 = 259,200,000 ms; an entry modified exactly that long
               // ago counts as stale because the test is >=.
               if (System.currentTimeMillis() >= lastModified + maxAgeMillis) {
                  if (Log.enabled) {
                     // Ages are whole hours by integer division, so 80.5 hours logs as 80 against
                     // the limit 72.
                     String message = agePrefix + (System.currentTimeMillis() - entry.lastModified) / DateUtils.HOUR_IN_MILLIS
                           + hoursSeparator + maxAgeMillis / DateUtils.HOUR_IN_MILLIS + hoursSuffix;
                     Log.debug(ageTag, message);
                  }

                  Object[] args = new Object[]{fileName};
                  Log.warn(tag, staleMessage, args);
                  // Stale names are not added to pendingIds; their removal runs on the executor.
                  this.scheduleRemoval(fileName);
               } else {
                  // Recording the name before queueing means a scan overlapping the refresh
                  // already sees it as in progress.
                  this.pendingIds.add(fileName);
                  this.executor.execute(() -> this.refreshEntry(fileName));
               }
            }
         }

         // Field and preference are written under the lock ensureConfig takes, so it cannot read
         // between the two writes.
         synchronized(this) {
            long now = this.lastRunMillis = System.currentTimeMillis();
            PrefsStore.putLongPref(this.context, lastRunKey, now);
         }

         return;
      }

      Log.debug(tag, noFilesMessage);
   }

   /**
    * A missing directory is created and reported as no entries even when mkdirs succeeds, so
    * processEntries never runs on the scan that creates it.
    */
   public final void scanFiles() {
      Log.debug(tag, scanStartMessage);
      EntriesCallback callback = entries -> {
         if (entries != null && entries.length > 0) {
            this.processEntries(entries);
         } else {
            Log.debug(tag, emptyMessage);
         }
      };
      FileCache cache = this.diskCache;
      // The monitor covers both the directory walk and the callback, so processEntries and its
      // task queueing run while writeEntry waits.
      synchronized(cache) {
         if (!cache.cacheDir.exists()) {
            if (!cache.cacheDir.mkdirs()) {
               String message = mkdirFailPrefix + cache.cacheDir.getAbsolutePath();
               Log.error(diskTag, message);
            }

            callback.onEntries(null);
         } else {
            cache.totalSize = 0L;
            cache.scanDirectory(cache.cacheDir);
            if (Log.enabled) {
               Log.debug(diskTag, scanStatsMessage, Integer.valueOf(cache.entries.size()), Long.valueOf(cache.totalSize));
            }

            Collection collection = cache.entries.values();
            callback.onEntries((CacheEntry[]) collection.toArray(new CacheEntry[collection.size()]));
         }
      }
   }

   /**
    * Throws on the main looper before anything is removed; otherwise clears the pending mark
    * first, then asks the cache to delete the entry, logging any failure instead of rethrowing it.
    */
   public final void removeEntry(String fileName) {
      Handler mainHandler = ThreadUtils.mainHandler;
      if (Looper.myLooper() == Looper.getMainLooper()) {
         throw new IllegalStateException(mainThreadMessage);
      }

      try {
         this.pendingIds.remove(fileName);
         this.diskCache.remove(fileName);
      } catch (Throwable e) {
         Object[] args = new Object[]{e};
         Log.exception(tag, removeErrorMessage, args);
      }
   }

   public final void refreshEntry(String fileName) {
      if (Log.enabled) {
         String message = refreshPrefix + fileName;
         Log.debug(tag, message);
      }

      // The EntryCallback gets this service and the name; nothing here clears pendingIds, which is
      // left to removeEntry or an eviction.
      this.diskCache.get(fileName, new EntryCallback(this, fileName));
   }

   public final void scheduleRemoval(String fileName) {
      if (StringUtils.isBlank(fileName)) {
         return;
      }

      this.executor.execute(() -> this.removeEntry(fileName));
   }

   /**
    * Stores the data, encoded with charsetName, under the current time in milliseconds with the
    * current profile GUID and returns what put returns; any failure, an unknown charset included,
    * is logged and gives null.
    */
   public final String writeEntry(String data) {
      try {
         String currentProfileGuid = this.userAgent.getCurrentProfileGuid();
         FileCache cache = this.diskCache;
         String timestamp = String.valueOf(System.currentTimeMillis());
         byte[] bytes = data.getBytes(charsetName);
         String result;
         synchronized(cache) {
            result = cache.put(timestamp, bytes, currentProfileGuid);
         }

         return result;
      } catch (Throwable e) {
         Object[] args = new Object[]{e};
         Log.exception(tag, writeErrorPrefix, args);
         return null;
      }
   }
}
