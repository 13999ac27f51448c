package com.netflix.mediaclient.ui.epoxy_models.api;

/** Written by hand in the form of Epoxy's generated builders; no caller sets a field yet. */
public interface ImageUrlModelBuilder {
}
