/*
 * Sends a ready JSON string as both the request body and the payload, and passes the response text
 * back unchanged. The result goes to the listener under entryId: success calls onRetry and failure
 * calls onEvicted, each with that id.
 */
package com.netflix.mediaclient.servicemgr;

import app.listener.CacheListener;
import app.status.MessageStatus;

import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest;

import java.util.Map;

// A client-log envelope sent to the endpoint as an MSL request; its listener hears whether the cached entry went.
public final class NetflixDataRequest extends GraphQLMSLVolleyRequest {
    public final String entryId;
    public final String json;
    public final CacheListener listener;

    public NetflixDataRequest(String entryId, String json, Map<String, String> headers, CacheListener listener) {
        this.entryId = entryId;
        this.json = json;
        this.listener = listener;
        // Null headers are skipped, and any given ones are added to the request's own headers.
        if (headers != null) {
            getRequestHeaders().putAll(headers);
        }
    }

    @Override
    public String readRequestBody() {
        return json;
    }

    @Override
    public String getPayload() {
        return json;
    }

    @Override
    public String parseResponse(String response) {
        return response;
    }

    @Override
    public void onSuccess(Object result) {
        listener.onRetry(entryId);
    }

    @Override
    public void onFailure(MessageStatus status) {
        listener.onEvicted(entryId);
    }

    @Override
    public void release() {
    }

    @Override
    public boolean hasHeaderFlag() {
        return false;
    }

    /**
     * Tags the request by its entry id, or by the JSON itself when no id was given.
     */
    @Override
    public Object getRequestTag() {
        return entryId == null ? json : entryId;
    }
}
