/*
 * Runs the profile gate screen: it publishes the non-kids profile list on profiles and one-off
 * screen events on navigateTo. Each public method calls the repository and turns the callback
 * result into either new list data or an Event posted to navigateTo. At construction it waits for
 * the UserAgent; when that arrives it attaches a logout listener that reports into the same
 * navigateTo and posts Close if no user is logged in. onCleared detaches that listener again.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ProfileUtils
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import app.status.StatusCodes

class ProfilesGateViewModel(private val repository: ProfilesGateRepository) : ViewModel() {
    /**
     * Set only in onReady and stays null until the agent arrives; onCleared uses it to detach
     * logoutListener.
     */
    private var userAgent: UserAgent? = null
    private var logoutListener: UserStatusListener? = null
    val navigateTo = SingleLiveEvent<Event>()
    private val profilesData = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>> = profilesData

    init {
        observeUserAgent()
    }

    private fun createLogoutListener(): UserStatusListener {
        // The handler shares navigateTo, so logout notifications reach the screen as the same
        // events it already observes.
        val handler = DefaultLogoutHandler(navigateTo)
        return ProfilesGateLogoutListener(handler)
    }

    fun fetchProfilesList() {
        val callback: (Status?, List<UserProfile>) -> Unit = { status, data ->
            if (null != status && StatusCodes.FAILED == status) {
                navigateTo.postValue(Event.ShowError(status, null))
            } else {
                // Kids profiles are left out of the list
                val filteredProfiles = arrayListOf<UserProfile>()
                // Example: [adult A, kids K, adult B] publishes [A, B]; an empty input publishes
                // an empty list rather than leaving profiles unset.
                data.forEach {
                    if (!it.isKidsProfile) {
                        filteredProfiles.add(it)
                    }
                }
                // postValue lets the repository callback run on any thread.
                profilesData.postValue(filteredProfiles)
            }
        }
        repository.getProfilesList(callback)
    }

    fun logout() {
        repository.logout { status, message ->
            if (null != status && StatusCodes.FAILED == status) {
                // The repository's message goes into the error event; success always closes the
                // gate.
                navigateTo.postValue(Event.ShowError(status, message))
            } else
                navigateTo.postValue(Event.Close)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The value is copied to a local for the null check; it stays null if onReady never ran,
        // and then nothing is removed.
        val listener = logoutListener
        if (listener != null) {
            userAgent?.userStatusListeners?.remove(listener)
        }
    }

    fun refreshProfilesList() {
        repository.refreshProfiles {
            // A failed refresh leaves the current list in place; a successful one re-fetches
            // through the same filtering path.
            if (it.isSuccess) {
                fetchProfilesList()
            }
        }
    }

    fun selectProfile(profile: UserProfile) {
        if (profile.isProfilePinLocked) {
            // PIN-locked profiles go to the dialog without a repository call.
            navigateTo.postValue(Event.ShowPinDialog(profile))
        } else {
            // Inside the lambda, profile is the one returned by the repository and shadows the
            // parameter, so eligibility is checked on the returned value.
            repository.selectProfile(profile.profileGuid, "") { status, profile, message ->
                if (status.isSuccess) {
                    val event = when {
                        profile != null && ProfileUtils.isEligible(profile) -> {
                            Event.NavigateToHandleFlow
                        }
                        else -> Event.Close
                    }
                    navigateTo.postValue(event)
                } else {
                    navigateTo.postValue(Event.ShowError(status, message))
                }
            }
            // Posted after the request is issued, on every selection that is not PIN-locked.
            navigateTo.postValue(Event.ShowLoading)
        }
    }

    private fun observeUserAgent() {
        NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            override fun onFailed() {
            }

            override fun onReady(agent: UserAgent) {
                userAgent = agent
                val listener = createLogoutListener()
                agent.userStatusListeners.add(listener)
                // A user who is already logged out closes the screen at once, and the listener
                // stays registered.
                if (!agent.isUserLoggedIn) {
                    navigateTo.postValue(Event.Close)
                }
                // Stored after registration so onCleared can remove the same instance.
                logoutListener = listener
            }
        })
    }

    /**
     * The three objects carry no data; ShowError and ShowPinDialog carry the values that the
     * observer needs to render them.
     */
    sealed class Event {
        object Close : Event()
        object ShowLoading : Event()
        object NavigateToHandleFlow : Event()
        data class ShowError(val status: Status, val localizedMessage: String?) : Event() {
            /**
             * Replaces the data-class toString with prefix and suffix text that the companion
             * computes once for the class.
             */
            override fun toString() = "$prefixText$status$suffixText$localizedMessage)"

            companion object {
                private val prefixText = ProfilesGateActivity.decodeString("")
                private val suffixText = ProfilesGateActivity.decodeString("")
            }
        }
        data class ShowPinDialog(val profile: UserProfile) : Event() {
            override fun toString() = "$prefixText$profile)"

            companion object {
                private val prefixText = ProfilesGateActivity.decodeString("")
            }
        }
    }
}
