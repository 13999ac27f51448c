package session;

import android.os.Handler;

/**
 * Holds the handler that the sampling timers post their ticks to.
 */
public interface HandlerHolder {
    Handler getHandler();
}
