/*
 * View binding for the games menu access button. inflate creates the layout without a parent, and
 * bind looks up the avatar and the welcome text inside it, failing with the name of the first view
 * it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

/** Binding of layout games_menu_view, the access button: the avatar and the welcome text. */
public final class ItemAdapter implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView welcomeText;

    private ItemAdapter(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView welcomeText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.welcomeText = welcomeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapter inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller has to add the returned root to
        // a view tree itself.
        return bind(inflater.inflate(R.layout.games_menu_view, null, false));
    }

    @NonNull
    public static ItemAdapter bind(@NonNull View rootView) {
        // id holds the id being looked up, so the exception names the lookup that failed; with the
        // avatar found but the welcome text missing, it names R.id.welcome_text.
        int id = R.id.avatar;
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.welcome_text;
            TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
            if (welcomeText != null) {
                // The root itself serves as the content layout, and this cast throws
                // ClassCastException if the root view is not a ConstraintLayout.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                return new ItemAdapter(contentLayout, avatar, contentLayout, welcomeText);
            }
        }
        throw new NullPointerException(rootView.getResources().getResourceName(id));
    }
}
