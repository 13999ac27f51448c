package com.netflix.mediaclient.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.session.AccessSession;
import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.netflixsvc.components.NetflixSdkActivityComponent;
import com.netflix.games.NetflixGames;
import com.netflix.games.errors.ErrorCodes;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.TestCredentials;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The access button over the game's activity. Nobody can sign in here (sign-in stops where every server call
 * does), so the game's calls show nothing; for a signed-in player the button's window comes over the game,
 * with the player's avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessButtonTest {
    /** The button, in one of the windows over the activity. */
    private static View button(SgiActivity activity) {
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            View found = root.findViewById(R.id.netflix_menu_view);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theButtonComesOverTheGameOnlyForASignedInPlayer() throws Exception {
        TestCredentials.install();
        ActivityController<SgiActivity> controller = Launched.launch().visible();
        SgiActivity activity = controller.get();
        String name = NetflixSdkActivityComponent.class.getName();
        assertTrue(activity.InitializeActivityComponent(name, false));
        NetflixSdkActivityComponent sdk = (NetflixSdkActivityComponent) activity.GetActivityComponent(name);
        assertTrue(sdk.Startup(7));
        for (int i = 0; i < 300 && !EngineCalls.has(EngineCalls.take(), "Native_OnSdkVersion"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Before player access has run (the session has no user agent yet): nobody is signed in, nothing shows.
        sdk.ShowNetflixAccessButton();
        ShadowLooper.idleMainLooper();
        assertNull(button(activity));

        SdkUiApi ui = ((AccessSession) NetflixGames.getInstance().getAccessApi()).getService().getServices().getMenuController();
        UserProfile profile = (UserProfile) Proxy.newProxyInstance(UserProfile.class.getClassLoader(), new Class<?>[] { UserProfile.class },
                (proxy, method, args) -> method.getName().equals("getAvatarUrl") ? "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==" : null);
        UserAgent signedIn = (UserAgent) Proxy.newProxyInstance(UserAgent.class.getClassLoader(), new Class<?>[] { UserAgent.class },
                (proxy, method, args) -> method.getName().equals("isUserLoggedIn") ? true : method.getName().equals("getCurrentProfile") ? profile : null);
        assertEquals(ErrorCodes.Common.PLAYER_NOT_SELECTED, ui.showNetflixMenuButton(null, activity, 2).getError().getCode());
        ui.showNetflixMenuButton(signedIn, activity, 2);
        ShadowLooper.idleMainLooper();
        assertTrue(button(activity).isShown());
        // The player's avatar, through the image library, from a data: address (a 1x1 PNG) in place of the layout's icon.
        ImageView avatar = button(activity).findViewById(R.id.avatar);
        for (int i = 0; i < 300 && !(avatar.getDrawable() instanceof BitmapDrawable); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);

        sdk.HideNetflixAccessButton();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(button(activity));
    }
}
