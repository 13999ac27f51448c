/*
 * Fluent setters for an achievement card's Epoxy model, used by the panel's controller to fill a
 * card in one chain of calls. Each field setter calls onMutation first, then stores the value
 * through the matching setter of AchievementCardModel, and returns this same instance so the next
 * call can follow. Null is accepted by every object-typed setter and passed on unchanged. The
 * card's view holder is made here by createNewHolder as an empty AchievementCardModel.Holder.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;

import kotlin.Pair;

/** Written by hand in the form of Epoxy's generated model class: the setters the panel's controller calls. */
public class AchievementCardModel_ extends AchievementCardModel implements AchievementCardModelBuilder {
    /**
     * Overridden only to narrow the return type to this class, so a chain can start with id(...)
     * and go on with the card's own setters.
     */
    @Override
    public AchievementCardModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The parent is not read; every card gets a fresh, empty holder, and filling it with views is
     * left to the holder type.
     */
    @Override
    protected AchievementCardModel.Holder createNewHolder(ViewParent parent) {
        return new AchievementCardModel.Holder();
    }

    public AchievementCardModel_ achievementImageUrl(@Nullable String url) {
        onMutation();
        setAchievementImageUrl(url);
        return this;
    }

    public AchievementCardModel_ fallbackImage(@Nullable Drawable image) {
        onMutation();
        setFallbackImage(image);
        return this;
    }

    public AchievementCardModel_ title(@Nullable String title) {
        onMutation();
        setTitle(title);
        return this;
    }

    public AchievementCardModel_ description(@Nullable String description) {
        onMutation();
        setDescription(description);
        return this;
    }

    public AchievementCardModel_ statusText(@Nullable Pair<String, String> statusText) {
        onMutation();
        setStatusText(statusText);
        return this;
    }

    public AchievementCardModel_ background(@Nullable Drawable background) {
        onMutation();
        setBackground(background);
        return this;
    }

    public AchievementCardModel_ sublistType(@Nullable SublistTitlesController.SublistType sublistType) {
        onMutation();
        setSublistType(sublistType);
        return this;
    }

    public AchievementCardModel_ opacity(float opacity) {
        onMutation();
        setOpacity(opacity);
        return this;
    }

    public AchievementCardModel_ highlight(boolean highlight) {
        onMutation();
        setHighlight(highlight);
        return this;
    }

    public AchievementCardModel_ posInSublist(int posInSublist) {
        onMutation();
        setPosInSublist(posInSublist);
        return this;
    }

    public AchievementCardModel_ renderCompletionListener(@Nullable RenderCompletionListener listener) {
        onMutation();
        setRenderCompletionListener(listener);
        return this;
    }
}
