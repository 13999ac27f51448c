/*
 * Abstract session base that tags each instance with a command context type, decoded once at class
 * setup through SelectProfileCommand's decoder.
 */
package com.netflix.cl.model.event.session.command;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.event.session.Session;

public abstract class Command extends Session implements Exclusive {

    /**
     * Command identifier
     */
     static String commandContextType;

    static {
        // Touching this field first runs SelectProfileCommand's static setup before the key below
        // is decoded.
        SelectProfileCommand.seedValue = 4580;
        initContextType(false);
    }
	
    public static void initContextType(boolean firstInitCall) {
        if (firstInitCall) {
            initContextType(false);
        }

        commandContextType = SelectProfileCommand.decodeString("");
    }

    /**
     * Creates {@link Command} instance.
     */
    public Command()
  {
        addContextType(commandContextType);
    }
}
