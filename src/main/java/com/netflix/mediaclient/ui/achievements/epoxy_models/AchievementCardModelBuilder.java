package com.netflix.mediaclient.ui.achievements.epoxy_models;

/** Written by hand in the form of Epoxy's generated builders; no caller uses it as a builder yet. */
public interface AchievementCardModelBuilder {
}
