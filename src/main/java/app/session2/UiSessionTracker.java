/*
 * Turns UI visibility changes into logging sessions and handler callbacks. onVisibilityChanged,
 * also exposed as visibilityListener, handles a show: it starts a Logger session, stores its id in
 * sessionId and calls onNetflixUiShown on each registered handler. A hide goes to onUiHidden,
 * which ends and clears any open session and calls onNetflixUiHidden. Both paths assert the main
 * thread. The constructor gives the context this tracker as its platform listener and registers a
 * ConfigAgentReadyListener for ConfigAgent.
 */
package app.session2;

import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.games.player.access.EventHandler;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.ThreadUtils;
import com.netflix.nfgsdk.internal.GameAppContext;
import app.auth.ConfigAgent;
import app.status.BreadcrumbSink;
import app.uisession.ConfigAgentReadyListener;
import app.uisession.UiSessionBreadcrumbSink;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class UiSessionTracker {
    public static String uiHiddenMessage;
    public static String visibilityChangedFormat;
    public static String tag;
    public static String uiShownMessage;
    public ConfigAgent configAgent;
    /**
     * Weakly consistent iteration over this concurrent set lets handlers be added or removed while
     * callbacks are being delivered.
     */
    public final Set<EventHandler> eventHandlers = ConcurrentHashMap.newKeySet();
    /**
     * Null whenever no session is open.
     */
    public Long sessionId = null;
    public final UiVisibilityManager.UiVisibilityListener visibilityListener = this::onVisibilityChanged;
    public final BreadcrumbSink breadcrumbSink = new UiSessionBreadcrumbSink(this);

    static {
        initStrings(false);
    }

    public UiSessionTracker(GameAppContext context, NetflixPlatform platform) {
        context.setPlatformListener(this);
        NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(ConfigAgent.class,
                new ConfigAgentReadyListener(this, platform));
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        uiHiddenMessage = ActionReceiver.decodeString("");
        visibilityChangedFormat = ActionReceiver.decodeString("");
        tag = ActionReceiver.decodeString("");
        uiShownMessage = ActionReceiver.decodeString("");
    }

    public final void onUiHidden() {
        ThreadUtils.assertMainThread();
        Log.debug(tag, uiHiddenMessage);
        Long sessionId = this.sessionId;
        // A hide with no open session only notifies the handlers.
        if (sessionId != null) {
            Logger.INSTANCE.endSession(sessionId);
            this.sessionId = null;
        }
        for (EventHandler handler : eventHandlers) {
            handler.onNetflixUiHidden();
        }
    }

    public final void onVisibilityChanged(boolean visible) {
        // This log runs before the main-thread check, so it is written even for a call from
        // another thread.
        Log.info(tag, visibilityChangedFormat, visible);
        if (visible) {
            ThreadUtils.assertMainThread();
            Log.debug(tag, uiShownMessage);
            sessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));
            for (EventHandler handler : eventHandlers) {
                handler.onNetflixUiShown();
            }
        } else {
            onUiHidden();
        }
    }
}
