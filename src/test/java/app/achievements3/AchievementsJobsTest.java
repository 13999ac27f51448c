package app.achievements3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.cymeria.engine.framework.Launched;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.errors.ErrorCodes;
import com.netflix.games.progression.achievements.AchievementsApi;
import com.netflix.mediaclient.ui.achievements.AchievementsActivity;
import com.netflix.nfgsdk.internal.TestCredentials;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

// The achievements API as NetflixGames hands it out: the platform's user agent fills its store (AchievementsUserAgentListener),
// and with nobody signed in the list ends with PLAYER_NOT_SELECTED; the panel opens the SDK's achievements screen
// through SdkUiApi.
@RunWith(RobolectricTestRunner.class)
public class AchievementsJobsTest {
    private AchievementsApi api() throws Exception {
        TestCredentials.install();
        Launched.startProviders();
        AchievementsApi api = NetflixGames.getInstance().getAchievementApi();
        // The API starts the platform: let it become ready here, as later tests take it over (one per process).
        for (int i = 0; i < 300 && !NetflixGames.getInstance().getPlatform().isReady(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return api;
    }

    @Test
    public void theListThroughNetflixGamesEndsWithNobodySignedIn() throws Exception {
        List<NetflixResult<?>> results = new ArrayList<>();
        api().getAchievements(results::add);
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ErrorCodes.Common.PLAYER_NOT_SELECTED, results.get(0).getError().getCode());
    }

    @Test
    public void thePanelOpensTheAchievementsScreen() throws Exception {
        api().showAchievementsPanel();
        // The SDK's start-up keeps the application it began with; the screen starts through that one's instrumentation.
        Context app = NetflixGames.getInstance().getGameAppContext().context;
        ActivityThread thread = ReflectionHelpers.getField(((ContextWrapper) app).getBaseContext(), "mMainThread");
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = ReflectionHelpers.callInstanceMethod(shadowOf(thread.getInstrumentation()), "getNextStartedActivity");
        }
        assertEquals(AchievementsActivity.class.getName(), started.getComponent().getClassName());
    }
}
