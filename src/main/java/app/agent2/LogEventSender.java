/*
 * Sends logging envelopes for the client logging library by posting them to a private
 * HandlerThread. On that thread sendEnvelope serializes each envelope to JSON and writes it to the
 * superclass disk cache. It records the returned entry id in pendingIds and submits a request from
 * requestLogger through the AuthAgent, with a CacheEventListener holding the JSON as callback.
 * send and sendWithProfile read the profile GUID on the caller's thread, so the profile at call
 * time is used even if it changes before the queued work runs. The class also hosts decode, the
 * string routine used by every initStrings here.
 */
package app.agent2;

import app.agent.AgentManager;
import app.agent.ServiceMap;
import app.platform.SafeQueue;
import app.auth.AuthAgent;
import app.auth.RepositoryProvider;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.netflix.cl.EventSender;
import com.netflix.cl.Logger;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.LeaderboardFields;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

public final class LogEventSender extends AbstractDiskCacheService implements EventSender {
    public static String logTag;
    public static String sendingMessage;
    public static String errorSourceKey;
    public static String envelopeCountMessage;
    public static String failureMessage;
    public static String sendFailureTag;
    public static char[] strDecoderKey;
    public static String envelopeLogMessage;
    public static String dispatchMessage;
    public static String mainThreadMessage2;
    public static String threadName;
    public static String profileHeaderKey;
    public static String errorReportFailureMessage;
    public static String outOfMemoryMessage;
    public static String fallbackLogTag;
    public static String completedMessage;
    public static String missingProfileMessage;

    /**
     * Bound to the HandlerThread's looper, so posted envelopes are processed one at a time in
     * posting order.
     */
    public final Handler handlerUpDown;
    public final AuthAgent authAgent;
    /**
     * Built over the same pendingIds collection that sendEnvelope adds entry ids to.
     */
    public final SafeQueue safeQueue;
    public final NetworkStateMonitor networkStateMonitor;

    public static void initStrings(boolean repeat) {
        if (repeat) {
            initStrings(false);
        }

        threadName = decode("");
        mainThreadMessage2 = decode("");
        sendFailureTag = decode("");
        sendingMessage = decode("");
        outOfMemoryMessage = decode("");
        fallbackLogTag = decode("");
        logTag = decode("");
        envelopeLogMessage = decode("");
        errorSourceKey = decode("");
        profileHeaderKey = decode("");
        dispatchMessage = decode("");
        completedMessage = decode("");
        errorReportFailureMessage = decode("");
        envelopeCountMessage = decode("");
        failureMessage = decode("");
        missingProfileMessage = decode("");
    }

    /**
     * updateNetworkContext is static, so the logger's connection context is set once here from the
     * given context.
     */
    public LogEventSender(Context context, ServiceMap serviceMap) {
        super(context, serviceMap);
        this.safeQueue = new SafeQueue(pendingIds);
        this.networkStateMonitor = new NetworkStateMonitor();
        NetworkStateMonitor.updateNetworkContext(context);
        // threadName is already filled, because the static block runs initStrings before any
        // constructor.
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        this.handlerUpDown = new Handler(thread.getLooper());
        // The cast requires the ServiceMap passed in to be an AgentManager; otherwise a
        // ClassCastException ends construction.
        this.authAgent = ((AgentManager) serviceMap).findAgent(AuthAgent.class);
    }

    /**
     * Returns as soon as the work is queued, before anything is written or sent; no extra headers
     * are passed.
     */
    public final void send(LoggingEnvelope envelope) {
        String currentProfileGuid = userAgent.getCurrentProfileGuid();
        if (Log.enabled) {
            Object[] args = new Object[]{envelope.getNumberOfEvents(), currentProfileGuid};
            Log.debug(logTag, envelopeCountMessage, args);
        }

        this.handlerUpDown.post(() -> {
            this.sendEnvelope(envelope, currentProfileGuid, (Map) null);
        });
    }

    /**
     * Like send, except that a non-blank headerValue is sent under profileHeaderKey; a null or
     * blank value leaves headers null, as in send.
     */
    public final void sendWithProfile(LoggingEnvelope envelope, String headerValue) {
        String currentProfileGuid = userAgent.getCurrentProfileGuid();
        if (Log.enabled) {
            Object[] args = new Object[]{envelope.getNumberOfEvents(), currentProfileGuid};
            Log.debug(logTag, envelopeCountMessage, args);
        }

        Map headers = null;
        if (!StringUtils.isBlank(headerValue)) {
            headers = new HashMap();
            headers.put(profileHeaderKey, headerValue);
        }

        // Effectively final copy so that the lambda can capture it.
        Map finalHeaders = headers;
        this.handlerUpDown.post(() -> {
            this.sendEnvelope(envelope, currentProfileGuid, finalHeaders);
        });
    }

    static {
        initStrings(false);
    }

    // Builds the shared key table on first use, then XORs each character with it.
    public static String decode(String encoded) {
        if (strDecoderKey == null) {
            char[] key = new char[32767];
            int value = 3;

            for (int index = 0; index < key.length; ++index) {
                value = (value + (value ^ index) + 52) % 63;
                key[index] = (char) value;
            }

            strDecoderKey = key;
        }

        char[] decoded = new char[encoded.length()];
        char[] chars = encoded.toCharArray();

        for (int index = 0; index < encoded.length(); ++index) {
            decoded[index] = (char) (chars[index] ^ strDecoderKey[index]);
        }

        return new String(decoded);
    }

    // Must run off the main thread; builds the request for the envelope and hands it to the agent.
    public final void sendEnvelope(LoggingEnvelope envelope, String profileGuid, Map headers) {
        Handler mainHandler = ThreadUtils.mainHandler;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(mainThreadMessage2);
        }

        // The Boolean argument is always true here, because the main-thread case has already
        // thrown.
        if (Log.enabled) {
            Log.debug(logTag, failureMessage, Integer.valueOf(envelope.getNumberOfEvents()),
                    Boolean.valueOf(!(Looper.myLooper() == Looper.getMainLooper())));
        }

        try {
            String json = envelope.toJSONObject().toString();
            if (Log.enabled) {
                Log.info(logTag, envelopeLogMessage);
                Log.error(logTag, json);
            }

            // A null entry id is not added to pendingIds, but the request is still built and
            // submitted with that null id.
            String entryId = this.writeEntry(json);
            if (entryId != null) {
                pendingIds.add(entryId);
            }

            Log.debug(logTag, dispatchMessage);
            CacheEventListener callback = new CacheEventListener(this, json);
            Log.debug(logTag, sendingMessage);
            // The GUID captured at post time may be null; in that case the current one is read
            // again on this thread.
            if (profileGuid == null) {
                Log.debug(logTag, missingProfileMessage);
                profileGuid = userAgent.getCurrentProfileGuid();
            }

            NetflixDataRequest request = requestLogger.createRequest(this.context, profileGuid, entryId, json, headers, callback);
            ((RepositoryProvider) this.authAgent).submit(request);
            Log.debug(logTag, completedMessage);
        } catch (OutOfMemoryError outOfMemory) {
            Log.error(logTag, outOfMemoryMessage, outOfMemory);
            int count = LeaderboardFields.count;
            System.gc();

            try {
                com.netflix.cl.model.Error error = ExtCLUtils.toError(errorSourceKey, (String) null, outOfMemory);
                if (error != null) {
                    Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, error.toJSONObject().toString()));
                }
            } catch (Throwable reportFailure) {
                Log.error(fallbackLogTag, errorReportFailureMessage, reportFailure);
            }
        } catch (Throwable failure) {
            Log.error(logTag, sendFailureTag, failure);
        }
    }
}
