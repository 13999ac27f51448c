/*
 * A field-less context whose constructor only adds its type name; with no toJSONObject override,
 * its JSON comes entirely from the superclass.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.LoggingSource;

/**
 * The device is on a wired network.
 */
public class WiredConnection extends CLContext implements Exclusive {
    static String contextTypeName;

    static {
        contextTypeName = LoggingSource.decode("");
    }

    public WiredConnection() {
        addContextType(contextTypeName);
    }
}
