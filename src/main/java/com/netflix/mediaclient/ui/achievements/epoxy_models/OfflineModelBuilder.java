package com.netflix.mediaclient.ui.achievements.epoxy_models;

/** Written by hand in the form of Epoxy's generated builders; the offline banner has no fields. */
public interface OfflineModelBuilder {
}
