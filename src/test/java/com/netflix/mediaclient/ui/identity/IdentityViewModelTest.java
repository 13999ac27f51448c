/*
 * Checks that IdentityViewModel takes its handle length limits and pattern from the current
 * profile's HandleConfiguration, and that the server's answer to an availability check becomes a
 * UI event. The ViewModel helper builds the view model over a proxy repository. Its
 * getProfilesList calls the given callback at once with a one-profile list and that same profile
 * as current. Its checkHandleAvailability returns an UNAVAILABLE result, and every other call
 * returns null. The profile proxy answers only getHandleConfiguration, with a minimum length of 3,
 * a maximum of 16 and the pattern [a-z0-9_]+.
 */
package com.netflix.mediaclient.ui.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest;

import java.lang.reflect.Proxy;
import java.util.Collections;

import kotlin.jvm.functions.Function3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import sync.SessionCompanion;

/** The handle rules come from the profile's handle configuration; the server's answer to a check reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class IdentityViewModelTest {
	/**
	 * The callback argument is cast to Function3 unchecked, since the proxy only sees it as
	 * Object.
	 */
	@SuppressWarnings("unchecked")
	private static IdentityViewModel ViewModel() {
		UserProfile profile = (UserProfile) Proxy.newProxyInstance(UserProfile.class.getClassLoader(), new Class<?>[] { UserProfile.class },
				(proxy, method, args) -> method.getName().equals("getHandleConfiguration") ? new HandleConfiguration(3, 16, "[a-z0-9_]+", true) : null);
		IdentityRepository repository = (IdentityRepository) Proxy.newProxyInstance(IdentityRepository.class.getClassLoader(), new Class<?>[] { IdentityRepository.class },
				(proxy, method, args) -> {
					// The callback runs synchronously on the calling thread, so the configuration
					// is already applied when fetchProfilesList returns.
					if (method.getName().equals("getProfilesList")) {
						((Function3<Object, Object, Object, Object>) args[0]).invoke(null, Collections.singletonList(profile), profile);
					}
					return method.getName().equals("checkHandleAvailability") ? new CheckHandleAvailabilityRequest.Result(SessionCompanion.UNAVAILABLE, null) : null;
				});
		return new IdentityViewModel(repository);
	}

	@Test
	public void theRulesAreTheProfilesHandleConfiguration() {
		IdentityViewModel viewModel = ViewModel();
		// Before profiles are fetched, the regex accepts "Any#Handle", which the profile's pattern
		// would reject because of the '#' and the capitals.
		assertTrue(viewModel.getRegex().matches("Any#Handle"));
		viewModel.fetchProfilesList();
		assertEquals(3, viewModel.getMinLength());
		assertEquals(16, viewModel.getMaxLength());
		assertTrue(viewModel.getRegex().matches("player_1"));
		// "Player 1" fails on the capital P and the space, and neither is in [a-z0-9_].
		assertFalse(viewModel.getRegex().matches("Player 1"));
	}

	@Test
	public void aCheckedHandleTheServerRefusesIsReported() {
		IdentityViewModel viewModel = ViewModel();
		viewModel.checkHandleAvailability("taken");
		// The availability result reaches the UI events through the main looper, so it is drained
		// before reading the value.
		ShadowLooper.idleMainLooper();
		IdentityViewModel.Event.HandleAvailabilityResult event = (IdentityViewModel.Event.HandleAvailabilityResult) viewModel.getUiEvents().getValue();
		assertEquals(SessionCompanion.UNAVAILABLE, event.getStatus().getStatus());
	}
}
