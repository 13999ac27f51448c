/*
 * Drives a ProfileSyncDataSource with reflective proxies. The UserAgent proxy reads the current
 * profile from a one-element array and hands out a plain HashSet as its listener set, while the
 * ConfigSettings proxy answers null to every call. Two sync calls must leave exactly one status
 * listener. Changing the array and firing that listener's profile change must then move the synced
 * guid, which the loop below polls for.
 */
package app.profile.sync;

import static org.junit.Assert.assertEquals;

import app.auth.ConfigSettings;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserStatusListener;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store sync's profile sync: started once, it follows the profile the player switches to. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSyncTest {
	@Test
	public void followsTheProfileSwitchedTo() throws InterruptedException {
		// A one-element array lets the proxy lambda read a value the test changes later, which an
		// effectively final local could not do.
		String[] current = {"profile-a"};
		Set<UserStatusListener> listeners = new HashSet<>();
		UserAgent userAgent = (UserAgent) Proxy.newProxyInstance(UserAgent.class.getClassLoader(), new Class<?>[] {UserAgent.class},
				(proxy, method, args) -> switch (method.getName()) {
					case "getCurrentProfileGuid" -> current[0];
					case "getUserStatusListeners" -> listeners;
					default -> null;
				});
		ConfigSettings settings = (ConfigSettings) Proxy.newProxyInstance(ConfigSettings.class.getClassLoader(),
				new Class<?>[] {ConfigSettings.class}, (proxy, method, args) -> null);
		ProfileSyncDataSource sync = new ProfileSyncDataSource(RuntimeEnvironment.getApplication());

		sync.sync(userAgent, settings);
		sync.sync(userAgent, settings);
		assertEquals(1, listeners.size());
		assertEquals("profile-a", sync.getSyncedProfileGuid());

		current[0] = "profile-b";
		listeners.iterator().next().onProfileChange(true);
		// Polls up to 500 times at 10 ms each, about five seconds, and stops as soon as the guid
		// reads profile-b.
		for (int i = 0; i < 500 && !"profile-b".equals(sync.getSyncedProfileGuid()); i++) {
			Thread.sleep(10);
		}
		assertEquals("profile-b", sync.getSyncedProfileGuid());
	}
}
