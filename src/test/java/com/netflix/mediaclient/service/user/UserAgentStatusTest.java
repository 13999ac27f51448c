/*
 * Checks what UserAgentStatus derives from a list of profiles and the profile in use: the user
 * state, the profile gate's reason, the guid, readiness and blocking. Profile builds a proxy
 * answering from a map by method name, and Status wraps one current profile, or none, into a
 * status.
 */
package com.netflix.mediaclient.service.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netflix.mediaclient.service.user.UserAgent.UserState;
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.ui.api.ProfileGateReason;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The user state and the profile gate's reason, from the account's profiles and the profile in use. */
public class UserAgentStatusTest {
	/**
	 * Every profile gets guid "guid-1" and a handle rule of length 3 to 16, any characters. Only
	 * the methods placed in the map answer with values; any other method answers null.
	 */
	private static UserProfile Profile(String token, String handle, boolean handleRequired, boolean kids) {
		Map<String, Object> values = new HashMap<>();
		values.put("getProfileGuid", "guid-1");
		values.put("getGamerAccessToken", token);
		values.put("getFullHandle", handle);
		values.put("getHandleConfiguration", new HandleConfiguration(3, 16, ".*", handleRequired));
		values.put("isKidsProfile", kids);
		return (UserProfile) Proxy.newProxyInstance(UserProfile.class.getClassLoader(), new Class<?>[] { UserProfile.class },
				(proxy, method, args) -> values.get(method.getName()));
	}

	private static UserAgentStatus Status(UserProfile current) {
		// A null current profile gives an empty list, not a null one. That makes the state
		// PROFILE_INCOMPLETE; LOGGED_OUT needs a null list, as the next test line shows.
		return new UserAgentStatus(current == null ? Collections.emptyList() : Collections.singletonList(current), current);
	}

	@Test
	public void signedOutSignedInWithoutProfileAndReady() {
		// No profile list and no current profile: signed out.
		assertEquals(UserState.LOGGED_OUT, new UserAgentStatus(null, null).userState());
		UserAgentStatus noProfile = Status(null);
		// Profiles exist but none is in use: incomplete, and the gate asks for a profile to be
		// picked again.
		assertEquals(UserState.PROFILE_INCOMPLETE, noProfile.userState());
		assertEquals(ProfileGateReason.checkAccessProfileReselectionRequired, noProfile.gateReason());
		UserAgentStatus ready = Status(Profile("token", "Handle#1", true, false));
		assertEquals(UserState.LOGGED_IN, ready.userState());
		assertEquals("guid-1", ready.getGuid());
		assertFalse(ready.isBlocked());
	}

	@Test
	public void profileWithoutTokenOrRequiredHandleIsIncomplete() {
		// A required handle that is missing makes the profile incomplete, with reason
		// currentProfileIncomplete.
		UserAgentStatus noHandle = Status(Profile("token", null, true, false));
		assertEquals(UserState.PROFILE_INCOMPLETE, noHandle.userState());
		assertEquals(ProfileGateReason.currentProfileIncomplete, noHandle.gateReason());
		// The same missing handle is accepted when the rule does not require one.
		assertEquals(UserState.LOGGED_IN, Status(Profile("token", null, false, false)).userState());
		// With no gamer access token the status is not ready, even though a handle is present.
		assertFalse(Status(Profile(null, "Handle#1", true, false)).isReady());
	}

	@Test
	public void kidsProfileIsBlocked() {
		// A kids profile with a token and a handle is complete, yet blocked.
		assertTrue(Status(Profile("token", "Handle#1", false, true)).isBlocked());
	}
}
