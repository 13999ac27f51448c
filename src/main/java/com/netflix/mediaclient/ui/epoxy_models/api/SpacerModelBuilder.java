package com.netflix.mediaclient.ui.epoxy_models.api;

/** Written by hand in the form of Epoxy's generated builders: the setters of {@link SpacerModel_}. */
public interface SpacerModelBuilder {
    SpacerModelBuilder width(Integer width);
}
