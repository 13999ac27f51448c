/*
 * Binds a row view holding two text views, one for the current location, into typed fields. bind
 * looks each child up by id under a root that must be a LinearLayout, and fails with the name of
 * the first child it cannot find.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

/** Binding of layout list_item_country_selector_takeover, a row of the country picker. */
public final class OptionalObjectAdapter implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView currentLocationLabel;

    private OptionalObjectAdapter(@NonNull LinearLayout rootView, @NonNull TextView textView,
            @NonNull TextView currentLocationLabel) {
        this.rootView = rootView;
        this.textView = textView;
        this.currentLocationLabel = currentLocationLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionalObjectAdapter bind(@NonNull View rootView) {
        int id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.currentLocationLabel;
            TextView currentLocationLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationLabel != null) {
                // The cast throws ClassCastException if the root is any other view type.
                return new OptionalObjectAdapter((LinearLayout) rootView, textView, currentLocationLabel);
            }
        }
        // id still holds the last id tried, so the message names the first missing child; when
        // textView is missing, currentLocationLabel is never looked up.
        throw new NullPointerException(rootView.getResources().getResourceName(id));
    }
}
