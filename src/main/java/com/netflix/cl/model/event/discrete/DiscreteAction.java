/*
 * Base for tracked discrete events that record a user command: the superclass constructor stores
 * the tracking info first, then this class adds its type name and keeps the command.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * A command that the user gave.
 */
public abstract class DiscreteAction extends DiscreteEventTracked {
    static String contextTypeName;
    static String commandKey;
    private CommandValue command;

    static {
        contextTypeName = ExceptionOccurred.decodeString("");
        commandKey = ExceptionOccurred.decodeString("");
    }

    public DiscreteAction(@NonNull CommandValue command, @Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(contextTypeName);
        this.command = command;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // Written after the tracking info; ExtCLUtils picks how to write the command from its
        // runtime type, and a null command is left out even though the constructor expects one.
        ExtCLUtils.addObjectToJson(json, commandKey, this.command);
        return json;
    }
}
