/*
 * Inflates the profile layout detached from any parent and binds its six required child views into
 * typed fields. The private constructor does every lookup through require, so a binding exists
 * only when every child was found. The first missing id, checked in field order from avatar to
 * profileHandle, stops construction and is named in the exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** Binding of layout profile_view: a profile's avatar, name, game handle and PIN lock. */
public final class ProfileViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NetflixImageView avatar;

    @NonNull
    public final NetflixImageView pinLock;

    @NonNull
    public final NetflixTextView profileName;

    @NonNull
    public final LinearLayout profileHandleContainer;

    @NonNull
    public final NetflixImageView profileHandleIcon;

    @NonNull
    public final NetflixTextView profileHandle;

    private ProfileViewBinding(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        avatar = require(rootView, R.id.avatar);
        pinLock = require(rootView, R.id.pin_lock);
        profileName = require(rootView, R.id.profile_name);
        profileHandleContainer = require(rootView, R.id.profile_handle_container);
        profileHandleIcon = require(rootView, R.id.profile_handle_icon);
        profileHandle = require(rootView, R.id.profile_handle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the view is left unattached, so the caller
        // must add getRoot() to its own container; the root's layout_ attributes are not applied
        // without a parent.
        return new ProfileViewBinding(inflater.inflate(R.layout.profile_view, null, false));
    }

    /** The child view with this id; a missing one fails with its resource name. */
    private static <T extends View> T require(View rootView, int id) {
        // T is inferred from the field being assigned, so a child of another type fails with
        // ClassCastException at that assignment rather than here.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException(rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
