/*
 * Checks that shown achievements are remembered per session id across separate cache instances:
 * marking "a1" under session-1 hides it from a later session-1 cache, while session-2 still gets
 * both.
 */
package app.profile;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ProfileCacheTest {
    @Test
    public void anAchievementIsAnnouncedOncePerPlaySession() {
        new ProfileCache("session-1").markShown(Collections.singletonList("a1"));

        assertEquals(Collections.singletonList("a2"), new ProfileCache("session-1").unseen(Arrays.asList("a1", "a2")));
        assertEquals(Arrays.asList("a1", "a2"), new ProfileCache("session-2").unseen(Arrays.asList("a1", "a2")));
    }
}
