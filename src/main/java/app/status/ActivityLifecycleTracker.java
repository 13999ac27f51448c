/*
 * Tracks Android activity lifecycle callbacks to decide when the app's activities and the SDK's
 * own UI become visible or hidden. Start and stop events update a set of activity hash codes:
 * breadcrumb sinks get onStart when the set gains its first entry and onStop when it becomes empty
 * again. A separate count of started SdkBaseActivity instances drives the UI listeners, with
 * onNetflixUiShown on the first start and onNetflixUiHidden when the count drops to zero or below.
 * Resume and pause keep a resumed counter and a weak reference to the latest resumed activity,
 * which resume listeners receive. The static initializer fills every log tag and message through
 * initStrings before any instance exists.
 */
package app.status;

import android.app.Activity;

import app.ui.NetflixUiListener;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Centralized lifecycle tracking service for Activity event listeners.
 */
public final class ActivityLifecycleTracker extends ActivityLifecycleBase
        implements ActivityLifecycleListener {
    /**
     * Starts at 1 rather than 0, so after one resume the value is 2; each pause lowers it by one.
     */
    public final AtomicInteger resumedCount;
    /**
     * Synchronized list; each iteration below also locks the list, because the wrapper only makes
     * single calls atomic, not iteration.
     */
    public final List<BreadcrumbSink> listeners;
    public final Set<ActivityReadyListener> resumedListeners;
    public static String stoppedMessage;
    public static String startingMessage;
    /**
     * Number of SdkBaseActivity starts minus stops; it is not tied to the hash set, so it changes
     * even for activities the set already holds.
     */
    public final AtomicInteger startedCount;
    /**
     * Weak, so keeping the last resumed activity does not stop it from being garbage collected
     * after it is destroyed.
     */
    public WeakReference currentActivity;
    public final List<NetflixUiListener> uiListeners;
    public static String stoppedCountPrefix;
    public static String nestedMessage;
    public static String startedCountPrefix;
    public static String hiddenNotifyMessage;
    public static String alreadyTrackedMessage;
    public static String lastStopMessage;
    /**
     * Holds boxed Integer hash codes rather than activities, so two activities with equal hash
     * codes count as one entry.
     */
    public final HashSet trackedActivityHashes;
    public static String initMessage;
    public static String hasActivitiesMessage;
    public static String startupMessage;
    public static String logTag;
    public static String pausedPrefix;
    public static String hiddenMessage;
    public static String notStartedMessage;
    public static String stillVisibleMessage;
    public static String firstStartMessage;
    public static String startedMessage;
    public static String resumedPrefix;
    public static String resumedMessage;
    /**
     * Class constructor. Logs initialization
     * and fetches the platform context.
     * @param platform Integration client context
     */
    public ActivityLifecycleTracker(PlatformClientContext platform) {
        super();
        this.resumedCount = new AtomicInteger(1);
        this.trackedActivityHashes = new HashSet();
        this.startedCount = new AtomicInteger();
        this.listeners = Collections.synchronizedList(new ArrayList());
        this.resumedListeners = Collections.synchronizedSet(new HashSet());
        this.uiListeners = Collections.synchronizedList(new ArrayList());

        Log.debug(logTag, initMessage);
        platform.getContext();
    }

    public static int state = 2935;

    /**
     * Tracks a started activity and notifies listeners
     * when the first tracked activity starts.
     * @param activity Startup activity
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        // Both the hash set and the SDK count feed listener notifications, so this method must run
        // once per real start.
        Log.verbose(logTag, startingMessage, activity.getClass().getCanonicalName());

        boolean wasTracked = false;
        // An activity whose hash is already in the set returns here, skipping the SDK count, the
        // listeners and the state manager call.
        if (trackedActivityHashes.contains(activity.hashCode())) {
            Log.verbose(logTag, alreadyTrackedMessage, activity.getClass().getCanonicalName());
            return;
        }

        // Count started SDK UI activities:
        if (activity instanceof SdkBaseActivity) {
            Log.debug(logTag, startedCountPrefix + startedCount.get());
            // Read before the increment, so going from 0 to 1 counts as the first start and
            // notifies the UI listeners, while going from 1 to 2 only logs.
            boolean alreadyStarted = startedCount.get() > 0;
            startedCount.incrementAndGet();
            if (!alreadyStarted) {
                Log.debug(logTag, firstStartMessage);
                for (Object l : uiListeners) ((NetflixUiListener) l).onNetflixUiShown();
            } else {
                Log.debug(logTag, nestedMessage);
            }
        }

        // First tracked activity:
        if (trackedActivityHashes.size() <= 0) {
            // Opaque guard; not entered while state keeps its initial value.
            if (state <= 2934) {
                while (true) {
                    int current = state;
                    int selector = current + 104;
                    int next;
                    if (selector != 15) {
                        if (selector != 60) {
                            if (selector != 172) {
                                continue;
                            }
                        } else {
                            state = current + current >> 52;
                        }
                        next = state >> 31 >> 86;
                    } else {
                        next = current >> 25 ^ 0x773;
                    }
                    state = next;
                }
            }
            // Reached only when the set was empty before this start, marking the first tracked
            // activity.
            wasTracked = true;
        }

        // Added after the emptiness check so that check sees the state before this activity.
        trackedActivityHashes.add(activity.hashCode());
        if (wasTracked) {
            Log.debug(logTag, startupMessage);
            // Always true right after the add; the call mainly logs the result.
            if (hasTrackedActivities()) {
                synchronized (listeners) {
                    for (Object l : listeners) ((BreadcrumbSink) l).onStart(this);
                }
            }
        } else {
            Log.debug(logTag, notStartedMessage);
        }

        // Every activity not already tracked reaches this call, whether or not it is an SDK
        // activity.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    /**
     * Untracks a stopped activity and notifies listeners
     * when no tracked activity is left.
     * @param activity Foreground activity
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        Log.verbose(logTag, startedMessage, activity.getClass().getCanonicalName());

        Integer hash;
        if (activity instanceof SdkBaseActivity) {
            Log.debug(logTag, stoppedCountPrefix + startedCount.get());
            // Example: one SDK activity started gives count 1; stopping it gives 0, so the UI
            // listeners get onNetflixUiHidden, while a count of 2 would drop to 1 and only warn.
            startedCount.decrementAndGet();
            int count = startedCount.get();
            if (count > 0) {
                Log.warn(logTag, stillVisibleMessage);
            } else {
                Log.debug(logTag, lastStopMessage);
                for (Object l : uiListeners) ((NetflixUiListener) l).onNetflixUiHidden();
            }
        }

        // Captured before removal and true whenever any activity is tracked. Example: set {A},
        // stop B gives true, the removal does nothing, the set stays non-empty and no onStop is
        // sent.
        boolean wasTracked = trackedActivityHashes.size() > 0;
        hash = activity.hashCode();
        trackedActivityHashes.remove(hash);
        if (wasTracked) {
            Log.debug(logTag, stoppedMessage);
            // onStop goes out only when this removal leaves the set empty.
            if (!hasTrackedActivities()) {
                synchronized (listeners) {
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        Object listener = iterator.next();
                        Log.debug(logTag, hiddenNotifyMessage, ((BreadcrumbSink) listener).getClass().getSimpleName());
                        ((BreadcrumbSink) listener).onStop(this);
                    }
                }
            }
        } else {
            Log.debug(logTag, hiddenMessage);
        }
    }

    /**
     * @return Current foreground activity
     */
    public final Activity getCurrentActivity() {
        // Copied to a local so that a concurrent resume cannot swap the field between the null
        // check and get.
        WeakReference weakReference = currentActivity;
        if (weakReference != null) {
            // Can still be null if the activity has already been collected.
            return (Activity) weakReference.get();
        }

        return null;
    }

    /**
     * Adds lifecycle event listener, if distinct.
     * @param breadcrumbSink Changed-state listener
     */
    public final void addListener(BreadcrumbSink breadcrumbSink) {
        // Duplicates are rejected by equals, so a sink added twice is notified once.
        if (!listeners.contains(breadcrumbSink)) {
            listeners.add(breadcrumbSink);
        }
    }

    /**
     * Adds user interface event listener, if distinct.
     * @param listener Changed-state listener
     */
    public final void addUiListener(NetflixUiListener listener) {
        // Same equals-based rule as addListener, applied to UI listeners.
        if (!uiListeners.contains(listener)) {
            uiListeners.add(listener);
        }
    }

    /**
     * @return Whether any activity is tracked
     */
    public final boolean hasTrackedActivities() {
        boolean result = trackedActivityHashes.size() > 0;
        Log.debug(logTag, hasActivitiesMessage, result);
        return result;
    }

    /**
     * Logs the paused activity and decrements the resumed count.
     * @param activity Foreground activity
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        Log.info(logTag, pausedPrefix + activity.getClass().getCanonicalName());
        // Paired with the increment in onActivityResumed; this one has no lower bound.
        resumedCount.decrementAndGet();
    }

    /**
     * Remembers the resumed activity, increments the resumed
     * count and notifies the resume listeners.
     * @param activity Foreground activity
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        resumedCount.incrementAndGet();
        // Set before the listeners run, so getCurrentActivity returns this activity to them.
        currentActivity = new WeakReference(activity);

        Log.debug(logTag, resumedMessage);
        synchronized (resumedListeners) {
            for (Object listener : resumedListeners) {
                ActivityReadyListener l = (ActivityReadyListener) listener;
                // Re-read for each listener; if the weak reference has been cleared, that listener
                // is skipped.
                Activity currentActivity = getCurrentActivity();
                if (currentActivity != null) {
                    l.onActivityReady(currentActivity);
                }
            }
        }

        Log.info(logTag, resumedPrefix + activity.getClass().getCanonicalName());
    }

    /**
     * Initializes Activity tracking string constants.
     * @param reset Whether to run the initialization an extra time first
     */
    public static void initStrings(boolean reset) {
        // When true, the assignments run twice, and the second pass overwrites the first with the
        // same calls.
        if (reset) {
            initStrings(false);
        }
        stoppedMessage = StatusCodeStatus.decodeString("");
        logTag = StatusCodeStatus.decodeString("");
        startedCountPrefix = StatusCodeStatus.decodeString("");
        stillVisibleMessage = StatusCodeStatus.decodeString("");
        firstStartMessage = StatusCodeStatus.decodeString("");
        lastStopMessage = StatusCodeStatus.decodeString("");
        hiddenNotifyMessage = StatusCodeStatus.decodeString("");
        notStartedMessage = StatusCodeStatus.decodeString("");
        alreadyTrackedMessage = StatusCodeStatus.decodeString("");
        startedMessage = StatusCodeStatus.decodeString("");
        initMessage = StatusCodeStatus.decodeString("");
        nestedMessage = StatusCodeStatus.decodeString("");
        stoppedCountPrefix = StatusCodeStatus.decodeString("");
        hasActivitiesMessage = StatusCodeStatus.decodeString("");
        resumedMessage = StatusCodeStatus.decodeString("");
        resumedPrefix = StatusCodeStatus.decodeString("");
        pausedPrefix = StatusCodeStatus.decodeString("");
        startingMessage = StatusCodeStatus.decodeString("");
        hiddenMessage = StatusCodeStatus.decodeString("");
        startupMessage = StatusCodeStatus.decodeString("");
    }

    static {
        // Runs at class load, before the constructor logs with logTag and initMessage.
        ActivityLifecycleTracker.initStrings(false);
    }
}
