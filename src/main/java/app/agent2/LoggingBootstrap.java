/*
 * Starts the client logging library with a new PlatformLoggerImpl, which it returns. It attaches
 * context entries for the device, OS, time zone, screen, app and SDK versions, engagement state,
 * WebView package and a stored ESN. Then it reports any crash string found in preferences.
 * startLogging is synchronized on the class, so concurrent callers run one at a time, but each
 * call starts the logger and adds the contexts again. The crash preference is removed on every
 * call, whether or not a value was found or parsed.
 */
package app.agent2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.mobile.AndroidWebViewPackageInfo;
import com.netflix.cl.model.context.game.mobile.GameAppVersion;
import com.netflix.cl.model.context.game.mobile.GameSdkVersion;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.AppVersionUtil;
import com.netflix.mediaclient.util.PrefsStore;
import com.netflix.mediaclient.util.StringUtils;

import java.util.Date;

import app.device.DeviceIdProvider;
import strings.JsonPayload;

public abstract class LoggingBootstrap {
    public static String sdkVersion;
    public static String crashPrefKey;
    public static String windowServiceName;
    public static String bootstrapTag;
    public static String esnPrefKey;
    public static String crashLogTag;
    public static String crashMessage;
    public static String loadingMessage;
    public static String errorMessage;
    public static String initTag;
    public static String noCrashMessage;
    public static String lastCrashTag;

    public static void initStrings(boolean repeat) {
        if (repeat) {
            initStrings(false);
        }

        initTag = LogEventSender.decode("");
        sdkVersion = LogEventSender.decode("");
        crashPrefKey = LogEventSender.decode("");
        crashMessage = LogEventSender.decode("");
        lastCrashTag = LogEventSender.decode("");
        windowServiceName = LogEventSender.decode("");
        esnPrefKey = LogEventSender.decode("");
        bootstrapTag = LogEventSender.decode("");
        loadingMessage = LogEventSender.decode("");
        noCrashMessage = LogEventSender.decode("");
        crashLogTag = LogEventSender.decode("");
        errorMessage = LogEventSender.decode("");
    }

    static {
        initStrings(false);
    }

    // Starts the logger, adds device contexts and reports a crash stored by the previous run.
    public synchronized static PlatformLoggerImpl startLogging(Context context) {
        Log.debug(crashLogTag, initTag);
        PlatformLoggerImpl result = new PlatformLoggerImpl();
        // Contexts are added only after start, which receives the same platform object that is
        // returned to the caller.
        Logger.INSTANCE.start(result);
        addDeviceContexts(context);

        JsonPayload lastCrash = null;

        try {
            // The stored value goes into args so that the array doubles as the debug log
            // arguments; storedCrash is then read back out of it.
            Object[] args = new Object[]{PrefsStore.getStringPref(context, crashPrefKey, null)};
            Log.debug(bootstrapTag, loadingMessage, args);
            String storedCrash = (String) args[0];
            if (storedCrash != null) {
                // If the JsonPayload constructor throws, lastCrash stays null and nothing is
                // reported, but the preference is still removed below.
                lastCrash = new JsonPayload(storedCrash);
                Log.debug(bootstrapTag, crashMessage, lastCrash);
            }
        } catch (Throwable failure) {
            Log.error(bootstrapTag, errorMessage, failure);
        }

        // Runs outside the try, so an entry that cannot be parsed is removed and does not fail
        // again on every later start.
        PrefsStore.removePref(context, crashPrefKey);
        if (lastCrash != null) {
            Object[] args = new Object[]{lastCrash};
            Log.debug(bootstrapTag, lastCrashTag, args);
            // A payload whose json field is null is only logged and is not sent as LastAppCrashed.
            if (lastCrash.json != null) {
                Logger.INSTANCE.logEvent(new LastAppCrashed(lastCrash.toString()));
            } else {
                Log.debug(bootstrapTag, noCrashMessage);
            }
        }

        return result;
    }

    /**
     * Optional parts are skipped on their own without stopping the rest. The screen size needs
     * both a window manager and a default display. The WebView entry needs a package name and a
     * version name. The ESN needs a non-blank stored value.
     */
    public static void addDeviceContexts(Context context) {
        Logger logger = Logger.INSTANCE;
        logger.addContext(new Device(DeviceIdProvider.getDeviceId()));
        logger.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
        Date now = new Date();
        java.util.TimeZone defaultZone = java.util.TimeZone.getDefault();
        // The offset is taken for the current instant, so daylight saving time in effect now is
        // included; for example, a UTC+1 zone in summer time gives 7200000 ms.
        logger.addContext(new TimeZone((long) defaultZone.getOffset(now.getTime())));
        WindowManager windowManager = (WindowManager) context.getSystemService(windowServiceName);
        Display defaultDisplay;
        DisplayMetrics metrics;
        if (windowManager != null && (defaultDisplay = windowManager.getDefaultDisplay()) != null) {
            metrics = new DisplayMetrics();
            // getRealMetrics reports the full display size, without subtracting system
            // decorations.
            defaultDisplay.getRealMetrics(metrics);
        } else {
            metrics = null;
        }

        if (metrics != null) {
            logger.addContext(new ScreenResolution((long) metrics.widthPixels, (long) metrics.heightPixels));
        }

        logger.addContext(new GameAppVersion(AppVersionUtil.getVersionName(context), String.valueOf(AppVersionUtil.getVersionCode(context))));
        logger.addContext(new GameSdkVersion(sdkVersion));
        logger.addContext(new EngagementState(EngagementType.active));
        try {
            // Any Exception here is sent as an ExceptionOccurred event carrying only its message,
            // and context setup continues with the ESN.
            PackageInfo webViewPackage = WebView.getCurrentWebViewPackage();
            if (webViewPackage != null) {
                String packageName = webViewPackage.packageName;
                String versionName = webViewPackage.versionName;
                if (packageName != null && versionName != null) {
                    logger.addContext(new AndroidWebViewPackageInfo(packageName, versionName));
                }
            }
        } catch (Exception failure) {
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, failure.getMessage()));
        }
        String esn = PrefsStore.getStringPref(context, esnPrefKey, null);
        if (!StringUtils.isBlank(esn)) {
            Logger.INSTANCE.addContext(new Esn(esn));
        }
    }
}
