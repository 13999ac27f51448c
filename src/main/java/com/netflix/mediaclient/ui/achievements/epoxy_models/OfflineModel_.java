package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.view.ViewParent;

import androidx.annotation.Nullable;

/** Written by hand in the form of Epoxy's generated model class. */
public class OfflineModel_ extends OfflineModel implements OfflineModelBuilder {
    @Override
    public OfflineModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected OfflineModel.Holder createNewHolder(ViewParent parent) {
        return new OfflineModel.Holder();
    }
}
