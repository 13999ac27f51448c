package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sync.SessionCompanion
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The game handle screen's state: the profile, the handle rules of its handle configuration (from the server),
 * the availability check and the setting of the handle, and the suggested handle with its button and tooltip.
 */
class IdentityViewModel(val repository: IdentityRepository) : ViewModel() {
    val uiEvents: MutableLiveData<Event> = SingleLiveEvent()
    private val profile = MutableLiveData<UserProfile?>()
    val suggestedHandle = MutableLiveData<String>()
    val showSuggestHandleTooltip = MutableLiveData<Boolean>()
    val suggestHandleState = MutableLiveData(SuggestHandleState.HIDDEN)
    val suggestHandleTooltipDelay: Duration = 1.seconds

    /** The rules of the current profile's handle; until it is known, no length or character is refused. */
    private var handleConfiguration: HandleConfiguration? = null
    val minLength: Int get() = handleConfiguration?.minLength ?: 0
    val maxLength: Int get() = handleConfiguration?.maxLength ?: Int.MAX_VALUE
    val regex: Regex get() = handleConfiguration?.let { Regex(it.pattern) } ?: Regex(".*")

    private var editTextField: String? = null
    private var suggestHandleJob: Job? = null
    private var handleCheckJob: Job? = null
    private var validateInputSessionId: Long? = null

    fun getProfile(): LiveData<UserProfile?> = profile

    fun fetchProfilesList() {
        repository.getProfilesList(HandleResponseReference(this))
    }

    fun handleResponse(status: Status?, profiles: List<UserProfile>, currentProfile: UserProfile?) {
        handleConfiguration = currentProfile?.handleConfiguration
        profile.value = currentProfile
    }

    /** Keeps what the user typed, so that a recreated screen does not replace it with a suggestion. */
    fun updateEditTextFieldForStateRestore(text: String) {
        editTextField = text
    }

    /**
     * Fills in a suggested handle. [useDelay]: the user asked for it, so the button comes back only once the
     * server lets a next suggestion be made. In [handleCreationMode] the suggestion fetched beforehand is used first.
     */
    fun suggestHandle(useDelay: Boolean, handleCreationMode: Boolean) {
        cancelSuggestHandleJob()
        suggestHandleState.value = SuggestHandleState.DISABLED
        suggestHandleJob = viewModelScope.launch {
            val suggestion = (if (handleCreationMode) repository.usePrefetchedSuggestedHandle() else null)
                ?: repository.fetchSuggestedHandle()
            if (suggestion == null) {
                enableSuggestHandleAfterDelay(this@IdentityViewModel)
            } else {
                suggestedHandle.value = suggestion.handle
                suggestHandleWithDelay(useDelay, suggestion, this@IdentityViewModel)
            }
        }
    }

    fun enableSuggestHandle() {
        suggestHandleState.value = SuggestHandleState.ENABLED
    }

    fun cancelSuggestHandleJob() {
        suggestHandleJob?.cancel()
        suggestHandleJob = null
    }

    fun cancelHandleAvailabilityCheck() {
        handleCheckJob?.cancel()
        handleCheckJob = null
    }

    fun showSuggestHandleTooltipIfNeeded() {
        if (repository.shouldShowSuggestHandleTooltip()) {
            viewModelScope.launch { showSuggestHandleTooltipAfterDelay(this@IdentityViewModel) }
        }
    }

    fun suggestHandleTooltipShown() {
        showSuggestHandleTooltip.value = false
        repository.suggestHandleTooltipShown()
    }

    fun checkHandleAvailability(handle: String) {
        cancelHandleAvailabilityCheck()
        handleCheckJob = viewModelScope.launch {
            startValidateInputCLSession()
            val result = repository.checkHandleAvailability(handle)
            endValidateInputCLSession(result)
            uiEvents.value = Event.HandleAvailabilityResult(result)
        }
    }

    fun setHandle(handle: String, handleCreationMode: Boolean) {
        cancelHandleAvailabilityCheck()
        viewModelScope.launch {
            uiEvents.value = Event.SetHandleResult(repository.setHandle(handle))
        }
    }

    fun startValidateInputCLSession() {
        validateInputSessionId?.let { Logger.endSession(it) }
        validateInputSessionId = Logger.startSession(object : ValidateInput() {})
    }

    /** Ends the check's session: a refused handle ends it as rejected, with the alert's error code. */
    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result) {
        val sessionId = validateInputSessionId ?: return
        validateInputSessionId = null
        if (result.status == SessionCompanion.SUCCESS) {
            Logger.endSession(sessionId)
        } else {
            Logger.endSession(sessionId) { ValidateInputRejected(it as ValidateInput, result.alert?.category) }
        }
    }

    /** An alert that carries only an error code, for the client log of a handle refused on the device. */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields =
        AlertFields(null, null, errorCode, null, null)

    sealed class Event {
        data class HandleAvailabilityResult(val status: CheckHandleAvailabilityRequest.Result?) : Event()
        data class SetHandleResult(val status: SetHandleRequest.Result?) : Event()
    }

    enum class HandleCheckError { NOT_AVAILABLE, HIDE_ERROR, INVALID_CHAR, TOO_SHORT_COUNT, MAX_COUNT_EXCEEDED }

    enum class SuggestHandleState { ENABLED, DISABLED, HIDDEN }

    companion object {
        /** The package's string decoders; the strings stay hidden, so each hands its argument back. */
        @JvmStatic
        fun decodeString(s: String): String = s

        @JvmStatic
        fun kCd(s: String): String = s
    }
}
