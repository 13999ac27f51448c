/*
 * Binds a merge layout whose button and text view are added straight into a caller's parent, so
 * that parent serves as the binding's root. inflate adds the children to the parent first and only
 * then looks them up through bind. bind alone suits a parent that already holds them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** Binding of layout recaptcha_disclaimer (a merge layout: its root is the parent it goes into). */
public final class RecaptchaDisclaimerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final NetflixTextButton expand;

    @NonNull
    public final NetflixTextView disclaimer;

    private RecaptchaDisclaimerBinding(@NonNull View rootView, @NonNull NetflixTextButton expand,
            @NonNull NetflixTextView disclaimer) {
        this.rootView = rootView;
        this.expand = expand;
        this.disclaimer = disclaimer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecaptchaDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the views to parent, which a merge layout requires
        // because it has no root view of its own.
        inflater.inflate(R.layout.recaptcha_disclaimer, parent);
        return bind(parent);
    }

    @NonNull
    public static RecaptchaDisclaimerBinding bind(@NonNull View rootView) {
        int id = R.id.expand;
        NetflixTextButton expand = ViewBindings.findChildViewById(rootView, id);
        if (expand != null) {
            id = R.id.disclaimer;
            NetflixTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
            if (disclaimer != null) {
                return new RecaptchaDisclaimerBinding(rootView, expand, disclaimer);
            }
        }
        // id is the last one tried, so the message names the first of expand and disclaimer that
        // was not found.
        throw new NullPointerException(rootView.getResources().getResourceName(id));
    }
}
