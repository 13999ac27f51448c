/*
 * Maps the active network reported by ConnectivityManager onto the logging library's connection
 * contexts. Types 0 and 6 map to MobileConnection, 1 to WifiConnection and 9 to WiredConnection. A
 * connected or connecting network adds its context and one that is neither removes it. The other
 * two contexts are removed in both cases. With no connectivity manager or no active network all
 * three are removed, while an unrecognised type is only logged and leaves the contexts as they
 * were.
 */
package app.agent2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.MobileConnection;
import com.netflix.cl.model.context.WifiConnection;
import com.netflix.cl.model.context.WiredConnection;
import com.netflix.mediaclient.Log;

public final class NetworkStateMonitor {
    public static int connectionCheck = 7081;
    public static String logTag;
    public static String noManagerMessage;
    public static String separatorText;
    public static String connectivityServiceName;
    public static String noNetworkMessage;
    public static String connectionPrefix;
    public static String unknownTypePrefix;
    public static String updateTag;

    public static void initStrings(boolean repeat) {
        if (repeat) {
            initStrings(false);
        }

        logTag = LogEventSender.decode("");
        noManagerMessage = LogEventSender.decode("");
        separatorText = LogEventSender.decode("");
        connectivityServiceName = LogEventSender.decode("");
        noNetworkMessage = LogEventSender.decode("");
        connectionPrefix = LogEventSender.decode("");
        unknownTypePrefix = LogEventSender.decode("");
        updateTag = LogEventSender.decode("");
    }

    // Replaces the logger's connection context with the one matching the active network.
    public static void updateNetworkContext(Context context) {
        // Lookups go through the application context, so callers may pass any Context.
        Context applicationContext = context.getApplicationContext();
        Log.debug(logTag, updateTag);
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getApplicationContext().getSystemService(connectivityServiceName);
        if (!(connectivityManager == null)) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (!(activeNetworkInfo == null)) {
                // Connecting counts as connected, so a network that is still coming up already
                // sets its context.
                boolean connectedOrConnecting = activeNetworkInfo.isConnectedOrConnecting();
                int type = activeNetworkInfo.getType();
                if (Log.enabled) {
                    String message = new StringBuilder(connectionPrefix).append(connectedOrConnecting).append(separatorText).append(type).toString();
                    Log.debug(logTag, message);
                }

                if (type == 0 || type == 6) {
                    Logger logger = Logger.INSTANCE;
                    if (connectedOrConnecting) {
                        logger.addContext(new MobileConnection());
                        // Never entered while connectionCheck keeps its initial value.
                        if (connectionCheck <= 7080) {
                            while (connectionCheck + 169 != 29) ;
                            while (true) {
                                connectionCheck = connectionCheck % 111 * 123;
                            }
                        }
                    } else {
                        // A disconnected mobile network only drops MobileConnection here; the two
                        // removals after this branch run either way.
                        logger.removeExclusiveContext(MobileConnection.class);
                    }

                    logger = Logger.INSTANCE;
                    logger.removeExclusiveContext(WiredConnection.class);
                    logger.removeExclusiveContext(WifiConnection.class);
                    return;
                }

                if (type == 1) {
                    Logger logger = Logger.INSTANCE;
                    if (connectedOrConnecting) {
                        logger.addContext(new WifiConnection());
                    } else {
                        logger.removeExclusiveContext(WifiConnection.class);
                    }

                    logger = Logger.INSTANCE;
                    logger.removeExclusiveContext(WiredConnection.class);
                    logger.removeExclusiveContext(MobileConnection.class);
                    return;
                }

                if (type == 9) {
                    Logger logger = Logger.INSTANCE;
                    if (connectedOrConnecting) {
                        logger.addContext(new WiredConnection());
                    } else {
                        logger.removeExclusiveContext(WiredConnection.class);
                    }

                    logger = Logger.INSTANCE;
                    logger.removeExclusiveContext(WifiConnection.class);
                    logger.removeExclusiveContext(MobileConnection.class);
                    return;
                }

                // An unknown type returns without touching any context, so whatever was set before
                // remains.
                String message = new StringBuilder(unknownTypePrefix).append(type).toString();
                Log.debug(logTag, message);
                return;
            }

            // No active network: all three connection contexts are cleared.
            Log.warn(logTag, noNetworkMessage);
            Logger logger = Logger.INSTANCE;
            logger.removeExclusiveContext(WiredConnection.class);
            logger.removeExclusiveContext(WifiConnection.class);
            logger.removeExclusiveContext(MobileConnection.class);
        } else {
            // The same clearing happens when the system returns no ConnectivityManager.
            Log.warn(logTag, noManagerMessage);
            Logger logger = Logger.INSTANCE;
            logger.removeExclusiveContext(WiredConnection.class);
            logger.removeExclusiveContext(WifiConnection.class);
            logger.removeExclusiveContext(MobileConnection.class);
        }
    }

    static {
        initStrings(false);
    }

}
