/*
 * Declares the chainable setters of a text item's Epoxy model. They cover bind, unbind and
 * visibility listeners typed to TextModel_ and its holder, and click handlers. They also set the
 * text itself or a string resource id, whether links are clickable, and StickyHeader's isSticky.
 * Each setter returns the builder so calls can chain.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Written by hand in the form of Epoxy's generated builders: the setters of {@link TextModel_}. */
public interface TextModelBuilder {
    TextModelBuilder onBind(OnModelBoundListener<TextModel_, TextModel.Holder> listener);

    TextModelBuilder onUnbind(OnModelUnboundListener<TextModel_, TextModel.Holder> listener);

    TextModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextModel_, TextModel.Holder> listener);

    TextModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TextModel_, TextModel.Holder> listener);

    /**
     * Of the two onClick overloads, this one receives the model, holder and view; the next one
     * takes a plain view listener.
     */
    TextModelBuilder onClick(@Nullable OnModelClickListener<TextModel_, TextModel.Holder> listener);

    TextModelBuilder onClick(@Nullable View.OnClickListener onClick);

    TextModelBuilder text(@Nullable CharSequence text);

    TextModelBuilder stringId(int stringId);

    TextModelBuilder linksClickable(boolean linksClickable);

    TextModelBuilder isSticky(boolean isSticky);
}
