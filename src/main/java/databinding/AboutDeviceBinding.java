/*
 * View binding that holds the about-device block's ConstraintLayout root and four NetflixTextView
 * references, each set once in the constructor.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

/** Binding of layout about_device (included in menu_fragment as @id/aboutDevice). */
public final class AboutDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NetflixTextView deviceEsn;

    @NonNull
    public final NetflixTextView gameAppBuildVersion;

    @NonNull
    public final NetflixTextView gameAppVersion;

    @NonNull
    public final NetflixTextView ngpUserVer;

    /**
     * Nothing is looked up or null-checked here: the caller passes views already found in one
     * inflated layout, and the final fields keep them.
     */
    public AboutDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixTextView deviceEsn,
            @NonNull NetflixTextView gameAppBuildVersion, @NonNull NetflixTextView gameAppVersion,
            @NonNull NetflixTextView ngpUserVer) {
        this.rootView = rootView;
        this.deviceEsn = deviceEsn;
        this.gameAppBuildVersion = gameAppBuildVersion;
        this.gameAppVersion = gameAppVersion;
        this.ngpUserVer = ngpUserVer;
    }

    /**
     * Returns the ConstraintLayout the block was built on, for callers that need the whole block.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
