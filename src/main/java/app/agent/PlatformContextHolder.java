/*
 * Keeps one PlatformClientContext in a static field shared by the whole process, with a getter and
 * a setter that each log the value passing through. getClientContext returns null until
 * setClientContext has been called, and a later set replaces the context for every caller.
 */
package app.agent;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import app.agent.init.GraphQlPrefetcher;

public abstract class PlatformContextHolder {
    public static PlatformClientContext clientContext;
    public static String logTag;
    public static String logGetMessage;
    public static String logSetMessage;
    public static PlatformClientContext getClientContext() {
        Log.a(logTag, logGetMessage, new Object[] { clientContext });
        return clientContext;
    }

    public static void setClientContext(final PlatformClientContext clientContext) {
        Log.a(logTag, logSetMessage, new Object[] { clientContext });
        PlatformContextHolder.clientContext = clientContext;
    }

    static {
        initLogStrings(false);
    }

    public static void initLogStrings(boolean repeat) {
        if (repeat) initLogStrings(false);

        logTag = GraphQlPrefetcher.decode("");
        logGetMessage = GraphQlPrefetcher.decode("");
        logSetMessage = GraphQlPrefetcher.decode("");
    }

}
