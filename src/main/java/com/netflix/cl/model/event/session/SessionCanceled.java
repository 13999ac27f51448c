/*
 * Session-ended event marking a session as canceled. The ended session is handed to SessionEnded,
 * then this class adds its own context label, which Log.decrypt sets when the class loads.
 */
package com.netflix.cl.model.event.session;

public class SessionCanceled extends SessionEnded {
    static String sessionCanceledContextType;

    static {
        initSessionCanceledKeys(false);
    }

    public SessionCanceled(Session session) {
        super(session);
        addContextType(sessionCanceledContextType);
    }

    public static void initSessionCanceledKeys(boolean z) {
        if (z) {
            initSessionCanceledKeys(false);
        }
        sessionCanceledContextType = Log.decrypt("");
    }
}
