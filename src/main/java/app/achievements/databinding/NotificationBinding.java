/*
 * Inflates the achievement notification into a caller's parent and finds its title and body text
 * views there, failing at once when either child is absent.
 */
package app.achievements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

/** Binding of layout achievement_notification (a merge layout: its root is the parent it goes into). */
public final class NotificationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    private NotificationBinding(@NonNull View rootView, @NonNull TextView titleView, @NonNull TextView bodyView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout can only be inflated attached to a parent, so the children land in parent
        // and the lookup starts there.
        inflater.inflate(R.layout.achievement_notification, parent);
        return bind(parent);
    }

    @NonNull
    public static NotificationBinding bind(@NonNull View rootView) {
        // One id variable is kept so the exception names the first missing child. If the title is
        // missing it reports title_view; if the title is present but the body is missing it
        // reports body_view.
        int id = R.id.title_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.body_view;
            TextView bodyView = ViewBindings.findChildViewById(rootView, id);
            if (bodyView != null) {
                return new NotificationBinding(rootView, titleView, bodyView);
            }
        }
        // Thrown instead of building a binding with null fields, so a caller never receives a
        // half-bound notification.
        throw new NullPointerException(rootView.getResources().getResourceName(id));
    }
}
