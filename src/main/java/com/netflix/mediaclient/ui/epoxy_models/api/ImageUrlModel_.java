package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.ViewParent;

/** Written by hand in the form of Epoxy's generated model class. */
public class ImageUrlModel_ extends ImageUrlModel implements ImageUrlModelBuilder {
    @Override
    protected ImageUrlModel.Holder createNewHolder(ViewParent parent) {
        return new ImageUrlModel.Holder();
    }
}
