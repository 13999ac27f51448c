package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * What the platform knows of the game app that embeds it.
 */
public interface PlatformClientContext {
    long getStartTime();

    String getClientId();

    Integer getStatusCode();

    Context getContext();

    Gson getGson();

    String getAppPackage();

    SdkUiApi getUi();
}
