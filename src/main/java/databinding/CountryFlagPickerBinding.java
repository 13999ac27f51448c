/*
 * View binding for the country-flag picker, whose layout merges its children into a parent.
 * inflate adds those children to the parent, and bind then looks up the flag image among the
 * parent's children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

/** Binding of layout country_flag_picker (a merge layout: its root is the parent it goes into). */
public final class CountryFlagPickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final NetflixImageView flagImage;

    private CountryFlagPickerBinding(@NonNull View rootView, @NonNull NetflixImageView flagImage) {
        this.rootView = rootView;
        this.flagImage = flagImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryFlagPickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching to the parent is required, because a merge layout has no root of its own to
        // return.
        inflater.inflate(R.layout.country_flag_picker, parent);
        return bind(parent);
    }

    @NonNull
    public static CountryFlagPickerBinding bind(@NonNull View rootView) {
        NetflixImageView flagImage = ViewBindings.findChildViewById(rootView, R.id.flag_image);
        if (flagImage == null) {
            // A parent without the flag image fails at once, with the missing id's resource name
            // in the NullPointerException.
            throw new NullPointerException(rootView.getResources().getResourceName(R.id.flag_image));
        }
        return new CountryFlagPickerBinding(rootView, flagImage);
    }
}
