/*
 * Holds the license handler and user agent it was constructed with. It turns a client-log envelope
 * into a NetflixDataRequest.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import app.listener.CacheListener;
import app.provider.LicenseHandler;

import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import java.util.Map;

// Makes the request that carries a client-log envelope (already written to disk as entryId) to the endpoint.
public final class RequestLogger {
    public final LicenseHandler licenseHandler;
    public final UserAgent userAgent;

    public RequestLogger(LicenseHandler licenseHandler, UserAgent userAgent) {
        this.licenseHandler = licenseHandler;
        this.userAgent = userAgent;
    }

    /**
     * The request is built from the entry id, the JSON body, the headers and the cache listener.
     * Context and profileGuid are taken as parameters alongside them.
     */
    public NetflixDataRequest createRequest(Context context, String profileGuid, String entryId, String json,
            Map<String, String> headers, CacheListener listener) {
        return new NetflixDataRequest(entryId, json, headers, listener);
    }
}
