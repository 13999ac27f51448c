/*
 * A context with no fields of its own: its only content is the type name that the constructor
 * adds, so its JSON is whatever the superclass writes.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.LoggingSource;

/**
 * The device is on a Wi-Fi network.
 */
public class WifiConnection extends CLContext implements Exclusive {
    static String contextTypeName;

    static {
        contextTypeName = LoggingSource.decode("");
    }

    public WifiConnection() {
        addContextType(contextTypeName);
    }
}
