/*
 * Gives each instance its own started HandlerThread and a Handler that posts to that thread's
 * looper.
 */
package session;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerHolder2 implements HandlerHolder {
    public final Handler handler;

    public HandlerHolder2() {
        HandlerThread handlerThread = new HandlerThread(StringTable.decode(""));
        // The thread must be started before getLooper, which waits until the looper is ready.
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    public final Handler getHandler() {
        return handler;
    }

    static {
        // Loading the class constructs a CustomAdapter with null and keeps no reference to it.
        new CustomAdapter(null);
    }
}
