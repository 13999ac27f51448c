/*
 * Discrete action that records the selected view and its parent view on top of the command and
 * tracking data its parent handles. The static initializer sets the two JSON keys and the
 * context-type name before any constructor runs. The constructor appends this class's context type
 * after the parent's. toJSONObject adds both views to the parent's output.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class Selected extends DiscreteAction implements Tracked {
    private AppView parentView;
    private AppView view;
    static String parentViewKey;
    static String viewKey;
    static String contextTypeName;
    /**
     * Both views may be null. The command and the tracking info go to the parent unchanged, and
     * the parent's context types are added first because super runs first.
     */
    public Selected (@Nullable AppView view, @Nullable AppView parentView, @NonNull CommandValue command, @Nullable TrackingInfo trackingInfo) {
        super(command,trackingInfo);
        this.addContextType(this.contextTypeName);
        this.view = view;
        this.parentView = parentView;
    }

    public static void initStrings(boolean zz) {
        if (zz) {
            initStrings(false);
        }
        contextTypeName = ExceptionOccurred.decodeString("");
        viewKey = ExceptionOccurred.decodeString("");
        parentViewKey = ExceptionOccurred.decodeString("");
    }
    static {
        initStrings(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        JSONObject output = super.toJSONObject();
        // The view goes in before the parent view, and both go after everything the parent has
        // already written.
        ExtCLUtils.addObjectToJson(output, viewKey, view);
        ExtCLUtils.addObjectToJson(output, parentViewKey, parentView);
        return output;
    }
}
