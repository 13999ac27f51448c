/*
 * Runs sign-in as a chain of repository callbacks. login leads to handleLoginResponse, which
 * refreshes the profiles. handleRefreshProfilesResponse then fetches the list, and handleResponse
 * either selects the single playable profile or asks for the profile gate.
 * handleProfileSelectionResponse ends the chain with success. Every outcome reaches the activity
 * as one Event posted on events. finishSuppressed is set from a successful login until the chain
 * ends by success, error or the gate; the logged-in status collector started in init is given this
 * view model. authFlow is kept in the SavedStateHandle so it survives process recreation.
 */
package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql2.PhoneCodeInfo
import app.status.StatusCodes
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The sign-in flow: login, then the account's profiles are refreshed and, when one profile can play,
 * it is selected; with several the profile gate is asked for. The flow finishes once the user is
 * signed in with a profile.
 */
class SdkAuthViewModel(
    private val repository: AuthRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    enum class AuthFlow { WELCOME, LOGIN, PRIVACY }

    sealed class Event {
        object FinishWithSuccess : Event()
        object ShowProfileGate : Event()
        data class ShowError(val status: Status) : Event()
    }

    /**
     * Written with postValue throughout, so repository callbacks can post events from any thread.
     */
    val events: MutableLiveData<Event> = SingleLiveEvent()

    /** Set while the profile steps after a login run, so that being signed in does not end the flow yet. */
    val finishSuppressed = AtomicBoolean(false)

    private val countryList = MutableLiveData<List<PhoneCodeInfo>>()
    val countries: LiveData<List<PhoneCodeInfo>> = countryList

    private val selectedCountry = MutableLiveData<PhoneCode>()
    val countryCode: LiveData<PhoneCode> = selectedCountry

    var authFlow: AuthFlow
        get() = savedStateHandle.get<AuthFlow>(stateKey) ?: AuthFlow.WELCOME
        set(value) = savedStateHandle.set(stateKey, value)

    init {
        // Writes the default only when the handle holds no saved step, so a restored flow keeps
        // its step.
        if (!savedStateHandle.contains(stateKey)) {
            authFlow = AuthFlow.WELCOME
        }
        viewModelScope.launch {
            // The collection runs in viewModelScope, so it lasts until the view model is cleared.
            repository.loggedInsStatusFlow().collect(SdkAuthViewModelStateCollector(this@SdkAuthViewModel))
        }
    }

    fun fetchLoginConfig() {
        repository.fetchLoginConfig { _, data ->
            countryList.postValue(data?.countries?.filterNotNull().orEmpty())
        }
    }

    fun handleCountryCodeSelected(phoneCode: PhoneCode) {
        selectedCountry.value = phoneCode
    }

    fun login(loginParams: LoginParams) {
        authFlow = AuthFlow.LOGIN
        repository.login(loginParams, LoginReference(this))
    }

    fun handleLoginResponse(status: Status?) {
        // A missing status counts as a failure and is reported as StatusCodes.FAILED.
        if (status == null || status.isError()) {
            events.postValue(Event.ShowError(status ?: StatusCodes.FAILED))
            return
        }
        // Set before the refresh starts, so it is already set while the profile steps run.
        finishSuppressed.set(true)
        repository.refreshProfiles(RefreshProfilesListReference(this))
    }

    fun handleRefreshProfilesResponse(status: Status) {
        if (status.isError()) {
            finishWithError(status)
        } else {
            repository.getProfilesList(FetchProfilesListReference(this))
        }
    }

    fun handleResponse(status: Status?, list: List<UserProfile>) {
        // Unlike the other steps, a null status is not an error here; only the list decides what
        // happens next.
        if (status != null && status.isError()) {
            finishWithError(status)
            return
        }
        // Kids profiles are left out. singleOrNull gives null both for no playable profile and for
        // two or more, so both cases, and a single profile with a PIN lock, go to the gate.
        // Example: one adult and one kids profile leave one playable profile, which is selected
        // directly.
        val playable = list.filter { !it.isKidsProfile }
        val single = playable.singleOrNull()
        if (single != null && !single.isProfilePinLocked) {
            repository.selectProfile(single.profileGuid, "", SelectProfileReference(this))
        } else {
            finishSuppressed.set(false)
            events.postValue(Event.ShowProfileGate)
        }
    }

    fun handleProfileSelectionResponse(status: Status?, userProfile: UserProfile?) {
        // The returned userProfile is not read; only the status decides.
        if (status == null || status.isError()) {
            finishWithError(status ?: StatusCodes.FAILED)
            return
        }
        finishSuppressed.set(false)
        events.postValue(Event.FinishWithSuccess)
    }

    private fun finishWithError(status: Status) {
        finishSuppressed.set(false)
        events.postValue(Event.ShowError(status))
    }

    private companion object {
        val stateKey = SdkAuthViewModelFactory.decryptString("")
    }
}
