package com.netflix.cl.model;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A state that an envelope carries under its own id: a context, a session or an event. Each class of its
 * hierarchy names itself through {@link #addContextType(String)}; the names are written as its type list.
 */
public abstract class ContextType extends Data {
    static String contextTypesKey;
    private static final AtomicLong lastId = new AtomicLong();
    private final long id = lastId.incrementAndGet();
    private final List<String> contextTypes = new ArrayList<String>();

    static {
        contextTypesKey = LoggingSource.decode("");
    }

    public long getId() {
        return this.id;
    }

    protected void addContextType(String contextType) {
        this.contextTypes.add(contextType);
    }

    public boolean hasContextType(String contextType) {
        return this.contextTypes.contains(contextType);
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        return typesToJson();
    }

    @NonNull
    protected final JSONObject typesToJson() {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringArrayToJson(json, contextTypesKey, this.contextTypes.toArray(new String[0]));
        return json;
    }
}
