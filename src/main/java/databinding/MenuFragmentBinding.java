/*
 * View binding for the menu screen. It keeps the screen's root, the nested bindings of the
 * about-device block and the achievement count card, and the menu's buttons, profile view, close
 * icon and Compose page. The constructor only stores what it is given, so the two nested bindings
 * have to be built before this one.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;

/** Binding of layout menu_fragment; MenuFragment looks the views up and builds it. */
public final class MenuFragmentBinding implements ViewBinding {
    /**
     * Typed as a plain View, unlike the nested bindings' roots, so getRoot makes no assumption
     * about the layout's root type.
     */
    @NonNull
    private final View rootView;

    /**
     * Nested bindings are kept whole, so their views are reached through them, as in
     * aboutDevice.deviceEsn.
     */
    @NonNull
    public final AboutDeviceBinding aboutDevice;

    @NonNull
    public final NetflixTextButton accountSettings;

    @NonNull
    public final AchievementCountBinding achievementCount;

    @NonNull
    public final NetflixImageView closeButton;

    @NonNull
    public final NetflixTextButton communityGuidelines;

    /**
     * A ComposeView: its content is set from Compose code, not from this binding.
     */
    @NonNull
    public final ComposeView gameDiscoveryPage;

    @NonNull
    public final NetflixTextButton helpSettings;

    @NonNull
    public final NetflixTextButton manageGameHandle;

    @NonNull
    public final View contentView;

    @NonNull
    public final ConstraintLayout menuItemsContainer;

    @NonNull
    public final ProfileView profileView;

    @NonNull
    public final NetflixTextButton signOutSetting;

    @NonNull
    public final NetflixTextButton switchProfileButton;

    public MenuFragmentBinding(@NonNull View rootView, @NonNull AboutDeviceBinding aboutDevice,
            @NonNull NetflixTextButton accountSettings, @NonNull AchievementCountBinding achievementCount,
            @NonNull NetflixImageView closeButton, @NonNull NetflixTextButton communityGuidelines,
            @NonNull ComposeView gameDiscoveryPage, @NonNull NetflixTextButton helpSettings,
            @NonNull NetflixTextButton manageGameHandle, @NonNull View contentView,
            @NonNull ConstraintLayout menuItemsContainer, @NonNull ProfileView profileView,
            @NonNull NetflixTextButton signOutSetting, @NonNull NetflixTextButton switchProfileButton) {
        this.rootView = rootView;
        this.aboutDevice = aboutDevice;
        this.accountSettings = accountSettings;
        this.achievementCount = achievementCount;
        this.closeButton = closeButton;
        this.communityGuidelines = communityGuidelines;
        this.gameDiscoveryPage = gameDiscoveryPage;
        this.helpSettings = helpSettings;
        this.manageGameHandle = manageGameHandle;
        this.contentView = contentView;
        this.menuItemsContainer = menuItemsContainer;
        this.profileView = profileView;
        this.signOutSetting = signOutSetting;
        this.switchProfileButton = switchProfileButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
