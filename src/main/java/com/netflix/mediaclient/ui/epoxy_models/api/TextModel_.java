/*
 * Extends TextModel with Epoxy's builder and listener wiring. Each setter calls onMutation, writes
 * the field through the superclass and returns this, so calls can be chained. Bind, unbind and
 * visibility events go to optional listeners stored here. The pre- and post-bind hooks check that
 * the model has not changed since it was added to a controller. equals and hashCode cover the text
 * content and flags, but they treat listeners only as present or absent.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class TextModel_ extends TextModel implements GeneratedModel<TextModel.Holder>, TextModelBuilder {
    /**
     * initStrings fills these static strings with Lazy.decode. The label fields are placed before
     * each value in toString, and the two message fields are passed to the bind-time checks as
     * their error text.
     */
    static String isStickyLabel;
    static String postBindMessage;
    static String textLabel;
    static String onClickLabel;
    static String stringIdLabel;
    static String linksClickableLabel;
    static String preBindMessage;
    /**
     * Each callback is optional. It stays null until its builder method sets it, and reset clears
     * it again.
     */
    public OnModelBoundListener<TextModel_, Holder> onBindListener;
    public OnModelUnboundListener<TextModel_, Holder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<TextModel_, Holder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<TextModel_, Holder> onVisibilityChangedListener;

    static {
        // This runs once when the class loads, so the strings exist before any toString call or
        // bind hook reads them.
        initStrings(false);
    }

    public static void initStrings(boolean initializing) {
        if (initializing) {
            initStrings(false);
        }
        textLabel = Lazy.decode("");
        onClickLabel = Lazy.decode("");
        stringIdLabel = Lazy.decode("");
        linksClickableLabel = Lazy.decode("");
        isStickyLabel = Lazy.decode("");
        preBindMessage = Lazy.decode("");
        postBindMessage = Lazy.decode("");
    }

    /**
     * Epoxy calls this before binding. The check confirms the model has not changed since it was
     * added and uses preBindMessage as its error text.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Holder holder, int position) {
        validateStateHasNotChangedSinceAdded(preBindMessage, position);
    }

    /**
     * The bound listener runs before the second check, so a listener that changes the model is
     * caught.
     */
    @Override
    public void handlePostBind(Holder holder, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded(postBindMessage, position);
    }

    /**
     * The base addTo runs first, then addWithDebugValidation records the model with the
     * controller. The bind-time checks compare against that recorded state.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The superclass unbind finishes before the listener is told, so the listener sees the holder
     * after that work.
     */
    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, holder);
        }
    }

    /**
     * The id, layout, show, hide and span-size overloads only forward to the superclass. They
     * narrow the return type to TextModel_ so calls chain.
     */
    @Override
    public TextModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TextModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TextModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TextModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TextModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TextModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TextModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TextModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TextModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TextModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TextModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Each listener setter calls onMutation before writing, which lets Epoxy detect a change made
     * after the model was added.
     */
    @Override
    public TextModel_ onBind(OnModelBoundListener<TextModel_, Holder> listener) {
        onMutation();
        this.onBindListener = listener;
        return this;
    }

    @Override
    public TextModel_ onUnbind(OnModelUnboundListener<TextModel_, Holder> listener) {
        onMutation();
        this.onUnbindListener = listener;
        return this;
    }

    @Override
    public TextModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextModel_, Holder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public TextModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TextModel_, Holder> listener) {
        onMutation();
        this.onVisibilityChangedListener = listener;
        return this;
    }

    /**
     * The listener runs first, then the superclass handler runs with the same visibility state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Returns the stored click listener. If it was set through the model-click overload, this is
     * the wrapper.
     */
    @Nullable
    public View.OnClickListener onClick() {
        return super.getOnClick();
    }

    /**
     * A null listener clears the click handler. Otherwise the listener is wrapped in
     * WrappedEpoxyModelClickListener, which passes this model and its holder to the callback
     * instead of only the View.
     */
    @Override
    public TextModel_ onClick(@Nullable OnModelClickListener<TextModel_, Holder> listener) {
        onMutation();
        if (listener == null) {
            super.setOnClick(null);
        } else {
            super.setOnClick(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override
    public TextModel_ onClick(@Nullable View.OnClickListener onClick) {
        onMutation();
        super.setOnClick(onClick);
        return this;
    }

    @Nullable
    public CharSequence text() {
        return super.getText();
    }

    @Override
    public TextModel_ text(@Nullable CharSequence text) {
        onMutation();
        super.setText(text);
        return this;
    }

    /**
     * The default is 0, which is also the value reset writes.
     */
    public int stringId() {
        return super.getStringId();
    }

    @Override
    public TextModel_ stringId(int stringId) {
        onMutation();
        super.setStringId(stringId);
        return this;
    }

    public boolean linksClickable() {
        return super.getLinksClickable();
    }

    @Override
    public TextModel_ linksClickable(boolean linksClickable) {
        onMutation();
        super.setLinksClickable(linksClickable);
        return this;
    }

    @Override
    public boolean isSticky() {
        return super.isSticky();
    }

    @Override
    public TextModel_ isSticky(boolean isSticky) {
        onMutation();
        super.setSticky(isSticky);
        return this;
    }

    /**
     * Clears the four listeners and the click handler. Sets text, stringId, linksClickable and
     * sticky back to null, 0, false and false, then lets the superclass reset its own state. It
     * does not call onMutation.
     */
    @Override
    public TextModel_ reset() {
        this.onBindListener = null;
        this.onUnbindListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        super.setOnClick(null);
        super.setText(null);
        super.setStringId(0);
        super.setLinksClickable(false);
        super.setSticky(false);
        super.reset();
        return this;
    }

    /**
     * The text and flags are compared by value. The listeners and the click handler count only as
     * present or absent, so two models that differ only in which listener instance they hold are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextModel_ that = (TextModel_) o;
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((getOnClick() == null) != (that.getOnClick() == null)) {
            return false;
        }
        if (getText() == null ? that.getText() != null : !getText().equals(that.getText())) {
            return false;
        }
        if (getStringId() != that.getStringId() || getLinksClickable() != that.getLinksClickable() || isSticky() != that.isSticky()) {
            return false;
        }
        return true;
    }

    /**
     * Follows the same fields as equals. Each listener adds 1 or 0 and the text adds its hash or
     * 0, with a multiply by 31 after each step. For the last steps, with R the running total:
     * stringId 5, linksClickable true and isSticky false give ((R + 5) * 31 + 1) * 31 + 0. Int
     * overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int result = ((((((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (getOnClick() != null ? 1 : 0)) * 31) + (getText() != null ? getText().hashCode() : 0)) * 31;
        result = (result + getStringId()) * 31;
        result = (result + (getLinksClickable() ? 1 : 0)) * 31;
        return result + (isSticky() ? 1 : 0);
    }

    /**
     * Joins each label to its value, then appends the superclass string.
     */
    @Override
    public String toString() {
        return onClickLabel + getOnClick() + textLabel + ((Object) getText()) + stringIdLabel + getStringId() + linksClickableLabel + getLinksClickable() + isStickyLabel + isSticky() + "" + super.toString();
    }

    /**
     * Always returns a new TextModel.Holder and ignores the parent.
     */
    @Override
    public TextModel.Holder createNewHolder(ViewParent parent) {
        return new TextModel.Holder();
    }
}
