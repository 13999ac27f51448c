package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.ui.SingleLiveEvent

/** Closes the profile gate once the user is signed out behind it. */
class DefaultLogoutHandler(private val navigateTo: SingleLiveEvent<ProfilesGateViewModel.Event>) {
    fun onLogout() {
        navigateTo.postValue(ProfilesGateViewModel.Event.Close)
    }
}
