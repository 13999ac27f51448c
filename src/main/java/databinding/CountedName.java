/*
 * View binding for the SDK error screen. It keeps the ConstraintLayout root, the title and message
 * text views and two action buttons; the constructor stores them and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;

/** Binding of layout sdk_error_fragment; SdkErrorFragment looks the views up and builds it. */
public final class CountedName implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageTextView;

    /**
     * The two buttons are separate fields, so each can be given its own label and click handling.
     */
    @NonNull
    public final NetflixTextButton primaryActionButton;

    @NonNull
    public final NetflixTextButton secondaryActionButton;

    @NonNull
    public final TextView titleTextView;

    /**
     * All five views have to come from one inflated layout, since nothing here looks them up or
     * checks them.
     */
    public CountedName(@NonNull ConstraintLayout rootView, @NonNull TextView messageTextView,
            @NonNull NetflixTextButton primaryActionButton, @NonNull NetflixTextButton secondaryActionButton,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
