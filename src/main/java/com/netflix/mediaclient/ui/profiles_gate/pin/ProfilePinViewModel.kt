/*
 * Turns the PIN dialog's cancel and profile-selection requests into one-shot navigation events
 * that the dialog observes. selectProfile passes the profile id and PIN to the repository, with
 * handleProfileSelectionResponse as the callback. That callback maps the result to Close,
 * NavigateToHandleCreationFlow or ShowError and sets it on navigateTo. Because navigateTo is a
 * SingleLiveEvent, each event is meant to be handled once rather than replayed.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.ProfileUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

class ProfilePinViewModel(private val repository: IProfilePinRepository) : ViewModel() {
    /**
     * Only this view model writes here: Cancelled on cancel, and Close,
     * NavigateToHandleCreationFlow or ShowError once the repository answers.
     */
    val navigateTo: SingleLiveEvent<Event> = SingleLiveEvent()

    /**
     * Notifies that user requested pin fragment dismiss.
     */
    fun cancelPinSelection() {
        navigateTo.value = Event.Cancelled
    }

    /**
     * Select user requested profile
     * @param profile - profile identifier
     * @param enteredPin - pin entered by user
     */
    fun selectProfile(profile: String, enteredPin: String) {
        // The method reference makes this view model the callback target, so nothing is emitted
        // until the repository invokes it with a status and an optional profile.
        repository.selectProfile(profile, enteredPin, this::handleProfileSelectionResponse)
    }

    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
        // Example: a successful status with a null profile still yields Close, because only a
        // non-null profile is checked, while any failed status becomes ShowError carrying that
        // same status.
        if (status.isSuccess()) {
            // Profiles that still need handle creation go to that flow instead of closing
            val nextEvent = if (profile != null && ProfileUtils.needsHandleCreation(profile)) {
                Event.NavigateToHandleCreationFlow
            } else {
                Event.Close
            }
            navigateTo.value = nextEvent
        } else {
            navigateTo.value = Event.ShowError(status)
        }
    }

    /**
     * Sealed, so an observer's when over these events can be exhaustive; only ShowError carries
     * data.
     */
    sealed class Event {
        object Loading : Event()
        object Cancelled : Event()
        object NavigateToHandleCreationFlow : Event()
        object Close : Event()
        data class ShowError(val status: Status) : Event() {
            /**
             * Replaces the data-class default with toStringPrefix, the status and a closing
             * parenthesis; the companion init has already set the prefix when the first ShowError
             * is built.
             */
            override fun toString(): String =
                StringBuilder(toStringPrefix).append(status).append(')').toString()

            companion object {
                lateinit var toStringPrefix: String
                lateinit var statusName: String

                @JvmStatic
                fun initStrings(hasBeenInitialized: Boolean) {
                    if (hasBeenInitialized) {
                        initStrings(false)
                    }
                    toStringPrefix = ProfilePinDialogFragment.decryptString("")
                    statusName = ProfilePinDialogFragment.decryptString("")
                }

                init { initStrings(false) }
            }
        }
    }
    /**
     * The init block fills these lateinit names when the companion is first loaded; reading one
     * before then throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var repositoryName: String
        lateinit var profileName: String
        lateinit var enteredPinName: String

        @JvmStatic
        fun initStrings(hasBeenInitialized: Boolean) {
            if (hasBeenInitialized) {
                initStrings(false)
            }
            repositoryName = ProfilePinDialogFragment.decryptString("")
            profileName = ProfilePinDialogFragment.decryptString("")
            enteredPinName = ProfilePinDialogFragment.decryptString("")
        }
        init { initStrings(false) }
    }
}
