/*
 * Captures throwables for the client logging library in two ways. reportException sends a
 * non-fatal ExceptionOccurred event right away. install wraps the current default
 * uncaught-exception handler, so a fatal crash is serialized into shared preferences before the
 * earlier handler runs. Every tag and key is a static string that the static initializer fills
 * through LogEventSender.decode, before either path can read it.
 */
package app.agent2;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PrefsStore;

import org.json.JSONException;

import strings.ContextHolder;
import strings.StringDecoder;

public abstract class CrashHandlerInstaller {
    public static String logTag;
    public static String errorMessage;
    public static String logMessage;
    public static String crashLogKey;
    public static String errorSourceKey;
    public static String errorTag;
    public static String jsonErrorMessage;
    public static String exceptionName;
    public static String handledMessage;

    /**
     * With repeat true the fields are assigned twice, the inner call first, which leaves the same
     * result as calling with false.
     */
    public static void initStrings(boolean repeat) {
        if (repeat) {
            initStrings(false);
        }

        logTag = LogEventSender.decode("");
        exceptionName = LogEventSender.decode("");
        handledMessage = LogEventSender.decode("");
        jsonErrorMessage = LogEventSender.decode("");
        errorTag = LogEventSender.decode("");
        errorMessage = LogEventSender.decode("");
        errorSourceKey = LogEventSender.decode("");
        logMessage = LogEventSender.decode("");
        crashLogKey = LogEventSender.decode("");
    }

    public static void reportException(Throwable throwable) {
        try {
            // If toJSONObject throws, nothing reaches the logger; the throwable is only written to
            // the local error log by the catch below.
            String json = ExtCLUtils.toError(errorSourceKey, throwable).toJSONObject().toString();
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, json));
        } catch (JSONException jsonFailure) {
            Object[] args = new Object[]{throwable};
            Log.error(errorTag, errorMessage, args);
        }

    }

    // Chains a handler that stores the crash before passing it on to the previous default handler.
    public static void install(StringDecoder decoder) {
        // The decoder is held as a ContextHolder and cast back in handleUncaught, which reads its
        // context field there.
        ContextHolder crashContext = decoder;
        // Read before the new handler is set, so the lambda forwards to the handler that was
        // active when install ran.
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            handleUncaught(crashContext, true, previousHandler, thread, throwable);
        });
    }

    /**
     * Runs on the crashing thread. It builds an Error from the throwable, stores its JSON under
     * crashLogKey, commits, and then forwards to the given handler.
     */
    public static void handleUncaught(ContextHolder crashContext, boolean chained, Thread.UncaughtExceptionHandler handler,
            Thread thread, Throwable throwable) {
        StringDecoder decoder = (StringDecoder) crashContext;
        Log.debug(logTag, logMessage);
        Context context = decoder.context;
        Log.debug(errorTag, logMessage);
        com.netflix.cl.model.Error error = ExtCLUtils.toError(exceptionName, (String) null, throwable);
        Object[] args = new Object[]{error};
        Log.debug(errorTag, handledMessage, args);

        try {
            // The put and the commit share one try, so a JSONException from toJSONObject skips
            // both and no crash is stored.
            PrefsStore.putStringPref(context, crashLogKey, error.toJSONObject().toString());
            PrefsStore.commitPrefs(context);
        } catch (JSONException jsonFailure) {
            Object[] failureArgs = new Object[]{jsonFailure};
            Log.error(errorTag, jsonErrorMessage, failureArgs);
        }

        // Reached even when storing failed, because the catch only logs.
        handler.uncaughtException(thread, throwable);
    }

    static {
        initStrings(false);
    }
}
