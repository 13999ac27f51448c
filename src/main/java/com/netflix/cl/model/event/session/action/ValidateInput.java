package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.event.session.Log;
import com.netflix.cl.model.event.session.Session;

/**
 * The checking of what the user entered, as a session.
 */
public abstract class ValidateInput extends Session {
    static String validateInputContextType;

    static {
        validateInputContextType = Log.decrypt("");
    }

    public ValidateInput() {
        addContextType(validateInputContextType);
    }
}
