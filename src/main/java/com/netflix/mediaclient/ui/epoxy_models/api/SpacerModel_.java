package com.netflix.mediaclient.ui.epoxy_models.api;

import androidx.annotation.Nullable;

/** Written by hand in the form of Epoxy's generated model class. */
public class SpacerModel_ extends SpacerModel implements SpacerModelBuilder {
    @Override
    public SpacerModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpacerModel_ width(Integer width) {
        onMutation();
        setWidth(width);
        return this;
    }
}
