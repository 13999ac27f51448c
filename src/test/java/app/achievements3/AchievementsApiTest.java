/*
 * Tests drive AchievementsApiImpl over an AchievementsRepository whose platform proxy returns null
 * from every call. Each NetflixResult is collected into a shared list. Results are posted to the
 * main thread, so each test drains the main looper before it asserts. One test first gives the
 * store a user agent and a repository, then asks for the list; the other asks for an unlock with
 * neither set.
 */
package app.achievements3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.netflix.games.NetflixResult;
import com.netflix.games.errors.ErrorCodes;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.UserAgent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import logging.LogHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The game's achievements requests go through the API to its store and back to the game's callback on the main
// thread; before a player is chosen, or before the platform has handed the store its user, they answer an error.
@RunWith(RobolectricTestRunner.class)
public class AchievementsApiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The platform is a dynamic proxy that returns null from every method, so the store gets no
     * user from it; a test that needs a user agent sets one itself.
     */
    private final AchievementsRepository store = new AchievementsRepository(context,
            (NetflixPlatform) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {NetflixPlatform.class}, (p, m, a) -> null));
    /**
     * The unconfined dispatcher runs the API's coroutine work on the calling thread, so only the
     * callback posted to the main thread is left for the looper idle to run.
     */
    private final AchievementsApiImpl api = new AchievementsApiImpl(store, new LogHandler(), Dispatchers.getUnconfined());
    /**
     * Results are added in callback order. JUnit builds a new instance for each test, so each test
     * starts with an empty list.
     */
    private final List<NetflixResult<?>> results = new ArrayList<>();

    @Test
    public void theListBeforeAPlayerIsChosenAnswersThatNoPlayerIsSelected() {
        // This user agent proxy also returns null from every method, so any profile query the
        // store makes on it gets null.
        store.setUserAgent((UserAgent) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserAgent.class}, (p, m, a) -> null));
        store.setRepository(new achievements.data.AchievementRepository(context));

        api.getAchievements(results::add);
        // Without this idle the posted callback would not have run yet, and the list would still
        // be empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertNull(results.get(0).getData());
        assertEquals(ErrorCodes.Common.PLAYER_NOT_SELECTED, results.get(0).getError().getCode());
    }

    @Test
    public void anUnlockBeforeThePlatformHandedOverItsUserIsUnavailable() {
        // No setUserAgent call is made here, so the store has no user when the unlock request
        // arrives.
        api.unlockAchievement("a1", results::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ErrorCodes.Common.SERVICE_UNAVAILABLE, results.get(0).getError().getCode());
    }
}
