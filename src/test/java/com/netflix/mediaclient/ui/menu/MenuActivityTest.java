/*
 * Launches the menu the way the SDK does and checks what it shows and where its navigation events
 * lead. A shared helper starts every test's activity. The tests then read the activity's fragment
 * views or its MenuSettingsViewModel. Some also push events into that view model and look at the
 * intent that results. The network test changes the connectivity shadow before the menu is built,
 * because that state is read as the view is created.
 */
package com.netflix.mediaclient.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.netflix.mediaclient.ui.gdp.GdpActivity;
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity;
import com.netflix.nfgsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu, started as the SDK starts it: its fragment, its real layout, and its discovery page. Their own sandbox
 * (the package instrumented) holds no platform, whichever test class ran first; GameUserManagerJobsTest opens the
 * menu with the platform running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.netflix.mediaclient.ui.menu")
public class MenuActivityTest {
    /**
     * The launcher does not return an activity, so the intent it fires is caught from the
     * application's shadow. That intent, with its HOME type, flag and key extras, is then handed
     * to Robolectric, which runs the activity up to resumed and visible.
     */
    private static MenuActivity started() {
        Application app = RuntimeEnvironment.getApplication();
        MenuActivity.Companion.startMenuSettingsActivity(app, MenuSettingType.HOME, true, "menu-key");
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
    }

    @Test
    public void theMenuShowsItsFragmentAndItsDiscoveryPageEndsInErrorWhenTheServerCannotAnswer() throws InterruptedException {
        MenuActivity activity = started();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(MenuFragment.TAG);
        assertTrue(fragment instanceof MenuFragment);
        assertTrue(fragment.getView().findViewById(R.id.profile_view).isShown());

        // Asking the provider with the activity as owner returns the instance already held in the
        // activity's ViewModelStore, if one exists, so the test reads the same page state the menu
        // writes.
        MenuSettingsViewModel viewModel = new ViewModelProvider(activity).get(MenuSettingsViewModel.class);
        // The load fails off the main thread and posts its result back, so each pass drains the
        // main looper and then waits. At most 300 passes of 10 ms give the page about three
        // seconds to reach ERROR.
        for (int i = 0; i < 300 && viewModel.getGamePageState().getValue().getPageLoadingState() != LoadingState.ERROR; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The loop also stops when its passes run out, so the state is checked again here.
        assertEquals(LoadingState.ERROR, viewModel.getGamePageState().getValue().getPageLoadingState());
    }

    @Test
    public void signOutAndProfileSwitchAreDisabledWithoutNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network has to happen before started(), so the fragment sees no
        // connection when it enables its buttons.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View menu = started().getSupportFragmentManager().findFragmentByTag(MenuFragment.TAG).getView();

        assertFalse(menu.findViewById(R.id.signOutSetting).isEnabled());
        assertFalse(menu.findViewById(R.id.switch_profile_button).isEnabled());
    }

    @Test
    public void aGameWithoutAStorePackageOpensItsDetailsPage() {
        MenuActivity activity = started();
        // setValue on the main thread sends the event to active observers at once. The activity is
        // resumed, so the start it causes is already recorded when the next line runs.
        new ViewModelProvider(activity).get(MenuSettingsViewModel.class).getNavigateTo()
                .setValue(new MenuSettingsViewModel.Event.OpenGameDetails(7, "uuid", "entity-7"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GdpActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theMenuButtonsLabelsAreNotTransparent() {
        View menu = started().getSupportFragmentManager().findFragmentByTag(MenuFragment.TAG).getView();
        // Color.alpha reads the top 8 bits of the ARGB value, and 0 there means a fully
        // transparent label.
        assertNotEquals(0, Color.alpha(((TextView) menu.findViewById(R.id.help_settings)).getCurrentTextColor()));
    }

    @Test
    public void theHelpEventStartsADeclaredPageActivity() {
        MenuActivity activity = started();
        new ViewModelProvider(activity).get(MenuSettingsViewModel.class).getNavigateTo().setValue(MenuSettingsViewModel.Event.OpenHelp.INSTANCE);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExternalLinkActivity.class.getName(), next.getComponent().getClassName());
        // A null result would mean the merged manifest declares no such activity, and a real
        // startActivity would throw ActivityNotFoundException.
        assertNotNull(activity.getPackageManager().resolveActivity(next, 0));
    }
}
