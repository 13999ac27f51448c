/*
 * Drives a screen where the player creates a public game handle or edits an existing one.
 * onCreateView wires LiveData from an activity-scoped IdentityViewModel (profile, suggested
 * handle, tooltip flag, suggest-button state and one-off UI events) to handler methods. Every text
 * change is checked locally for length and pattern before the view model is asked to check
 * availability. The result arrives as a HandleAvailabilityResult event that sets the helper or
 * error text, the border and the submit button. Submitting calls setHandle, and the
 * SetHandleResult event either finishes the activity with RESULT_OK or shows a dialog and logs an
 * ErrorOccurred event.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.showTooltip
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.navigation.endRenderSession
import app.status.StatusCodes
import sync.SessionCompanion
import app.tracking.ConfigHolder
import app.tracking.ConfigSource
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdentityFragment : NetflixFragment() {

    /**
     * Latest profile pushed by the view model, null until onProfileChanged first runs. It is
     * compared with the typed text so that the player's current handle counts as available without
     * a server check.
     */
    private var profile: UserProfile? = null
    private lateinit var binding: IdentityFragmentBinding
    private lateinit var viewModel: IdentityViewModel
    /**
     * Delay coroutine launched alongside each availability request. It is cancelled when a new
     * check starts or when the result event arrives.
     */
    private var handleCheckJob: Job? = null
    /**
     * True only when there is no saved state. It gates the prefill from the profile, so text
     * restored after recreation is not overwritten.
     */
    private var firstLoad: Boolean = true
    /**
     * Length of the suspension in checkHandleAvailability.
     */
    private val timeout = 1.toDuration(DurationUnit.SECONDS)
    /**
     * Set by the text watcher before each edit and cleared at the end of onHandleTextChanged.
     * onNetworkChange re-validates only while it is set.
     */
    private var creatingHandle = false
    private val analytics: ConfigSource = ConfigSource()
    private val errorLogger: ConfigHolder = ConfigHolder(analytics)
    /**
     * True when the profile has no handle. It is passed to suggestHandle and setHandle, and it
     * picks the AppView used by the learn-more log event.
     */
    private var handleCreationMode = false
    /**
     * Hosts Compose content, such as the suggest tooltip, over the activity's views.
     */
    private lateinit var overlayManager: ComposeViewOverlayManager

    companion object {
        const val TAG = ""

        fun newInstance() = IdentityFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            IdentityFragmentBinding.inflate(inflater, container, false)
        // Scoped to the activity rather than the fragment, so the same instance survives view
        // recreation and keeps its LiveData values.
        viewModel = ViewModelProvider(requireActivity(), IdentityViewModelFactory())
            .get(IdentityViewModel::class.java)
        val activity = requireActivity()
        overlayManager = ComposeViewOverlayManager(activity)
        // A null bundle means a fresh start, so the input may be filled from the profile.
        firstLoad = savedInstanceState == null
        binding.let { dataBinding ->
            viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
                onViewModelEvent(event)
            }
            // The observer is registered before fetchProfilesList, so onProfileChanged receives
            // the fetched profile for as long as the view lifecycle is active.
            viewModel.getProfile().observe(viewLifecycleOwner) { profile ->
                onProfileChanged(profile)
            }
            viewModel.fetchProfilesList()

            viewModel.suggestedHandle.observe(viewLifecycleOwner) { handle ->
                onSuggestedHandle(handle)
            }
            viewModel.showSuggestHandleTooltip.observe(
                viewLifecycleOwner,
            ) { shouldShow -> onShowTooltipChanged(shouldShow) }
            dataBinding.handleToolbar.setNavigationOnClickListener { view ->
                onBackClicked(view)
            }
            dataBinding.handleCreationButton.setOnClickListener { view ->
                onSubmitClicked(view)
            }

            // The counter uses the same maxLength bound that onHandleTextChanged applies in its
            // too-long branch.
            dataBinding.handleTextInputLayout.setCounterMaxLength(viewModel.maxLength)

            dataBinding.suggestHandleButton.run {
                // ENABLED shows a clickable button and DISABLED shows a visible but inactive one.
                // Any other state hides the button and removes it from layout.
                viewModel.suggestHandleState.observe(viewLifecycleOwner) { state ->
                    when (state) {
                        IdentityViewModel.SuggestHandleState.ENABLED -> {
                            isEnabled = true
                            visibility = View.VISIBLE
                        }

                        IdentityViewModel.SuggestHandleState.DISABLED -> {
                            isEnabled = false
                            visibility = View.VISIBLE
                        }

                        else -> {
                            isEnabled = false
                            visibility = View.GONE
                        }
                    }
                }
                setOnClickListener { view ->
                    onSuggestHandleClicked(view)
                }
            }
        }
        return binding.root
    }

    /**
     * Re-runs the full validation on the current field text, which may start a new availability
     * check. It does nothing unless creatingHandle is set.
     */
    fun onNetworkChange() {
        if (creatingHandle) {
            onHandleTextChanged(binding.handleInputField.text.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Pushes the live text into the view model before the state is saved. On recreation
        // firstLoad is false, so the view model copy is not replaced by the profile handle.
        viewModel.updateEditTextFieldForStateRestore((binding.handleInputField.getText().toString()))
        super.onSaveInstanceState(outState)
    }

    private fun setupFocusListener() {
        binding.handleInputField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            onHandleFocusChanged(hasFocus)
        }
    }

    /**
     * Handles one-off events from the view model, and each event type maps to exactly one UI
     * update path.
     */
    private fun onViewModelEvent(event: IdentityViewModel.Event) {
        when (event) {
            is IdentityViewModel.Event.HandleAvailabilityResult -> {
                // The pending delay job is no longer needed once an answer has arrived.
                handleCheckJob?.cancel()
                val result = event.status
                result?.let {
                    // Matched by the ordinal of the request status
                    when (it.status.ordinal) {
                        // Ordinal 0 means the handle can be taken. Ordinals 1, 3 and 4 show "not
                        // available" and 5 shows an invalid-character error. Ordinals 2, 6 and 7
                        // clear the message but still enable submit. Any other ordinal leaves the
                        // UI as it was.
                        0 -> {
                            showHandleAvailable()
                        }

                        1, 3, 4 -> {
                            showHandleError(it, IdentityViewModel.HandleCheckError.NOT_AVAILABLE)
                        }

                        2, 6, 7 -> {
                            showHandleError(it, IdentityViewModel.HandleCheckError.HIDE_ERROR)
                        }

                        5 -> {
                            showHandleError(it, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                        }
                    }
                }
            }

            is IdentityViewModel.Event.SetHandleResult -> {
                onSetHandleResult(event.status)
            }
        }
    }

    /**
     * Undoes the busy state set in onSubmitClicked before the result is inspected, so the button
     * is usable again on every outcome. A null result only restores the button.
     */
    private fun onSetHandleResult(result: SetHandleRequest.Result?) {
        binding.handleCreationButton.isEnabled = true
        binding.loadingIndicator.visibility = View.GONE
        binding.handleCreationButton.textScaleX = 1f
        result?.let { resultCodes ->
            // Matched by the ordinal of the request status: 0 success, 2 no network, 6 and 7 unknown failures
            when (resultCodes.status.ordinal) {
                0 -> {
                    // An empty intent with RESULT_OK tells the caller that the handle was saved,
                    // and then the screen closes.
                    val intent = Intent()
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }

                2 -> {
                    // Shows the generic no-network dialog and logs the name and numeric value of
                    // NETWORK_ERROR.
                    val dialogTitle = getString(R.string.error_no_network_title)
                    val dialogMessage = getString(R.string.error_no_network_message)
                    showErrorDialog(dialogTitle, dialogMessage)
                    val tag = IdentityViewModel.kCd("")
                    val status = StatusCodes.NETWORK_ERROR
                    logErrorOccurred(
                        tag,
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                    )
                }

                6, 7 -> {
                    // Unknown failures get the generic login-failure dialog and are logged with
                    // UNKNOWN_ERROR.
                    val dialogTitle = getString(R.string.error_login_failure_unknown_title)
                    val dialogMessage = getString(R.string.error_login_failure_unknown_message)
                    showErrorDialog(dialogTitle, dialogMessage)
                    val tag = IdentityViewModel.kCd("")
                    val status = StatusCodes.UNKNOWN_ERROR
                    logErrorOccurred(
                        tag,
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                    )
                }

                else -> {
                    // Any other status is treated as a server-described failure, so the dialog is
                    // built from the returned alert.
                    showAlertDialog(
                        resultCodes.alert,
                    )
                    val tag = IdentityViewModel.kCd("")
                    // The alert category serves as both the error name and the code. When the
                    // alert or its category is missing, "-1" is logged instead.
                    val errorCode = resultCodes.alert?.category ?: (-1).toString()
                    logErrorOccurred(tag, errorCode, errorCode)
                }
            }
        }
    }

    /**
     * Wraps the values in ErrorDetails with the tag as its only array entry. Every error is
     * reported as ErrorType.network, whatever its cause, and is tied to the current
     * gamePlaySessionId.
     */
    private fun logErrorOccurred(tag: String, errorName: String, errorCode: String) {
        val details = ErrorDetails(errorName, errorCode, true, null, arrayOf(tag))
        val gamePlaySessionId = NetflixPlatformProvider.gamePlaySessionId
        Logger.INSTANCE.logEvent(ErrorOccurred(null, ErrorType.network, details, gamePlaySessionId))
    }

    /**
     * Shows a dialog only when the host is a NetflixActivity; with any other host nothing is
     * shown. The title, message and button each fall back to a local string when the alert lacks
     * that part.
     */
    private fun showAlertDialog(alert: AlertFields?) {
        val activity = activity
        if (activity is NetflixActivity) {
            val title =
                alert?.title?.localizedStringFields?.primaryText ?: getString(R.string.handle_error_dialog_title)
            var message = alert?.body?.localizedStringFields?.primaryText
                ?: getString(R.string.handle_error_dialog_message_generic)
            // Only categories -200, -201 and -202 add an error-code line. For example, category
            // "-201" maps to HANDLE_ERROR_201, and its code is appended after
            // StringUtils.sysProperty. Other categories leave the message unchanged.
            val errorCode = when (alert?.category?.toInt()) {
                -200 -> StatusCode.HANDLE_ERROR_200
                -201 -> StatusCode.HANDLE_ERROR_201
                -202 -> StatusCode.HANDLE_ERROR_202
                else -> null
            }

            errorCode?.let { message += StringUtils.sysProperty + getString(R.string.error_code, it.toString()) }
            val primaryButtonText =
                alert?.primaryAction?.label?.localizedStringFields?.primaryText ?: getString(R.string.label_ok)
            activity.displayServiceAgentDialog(
                title, message, primaryButtonText, this::onAlertDismissed,
                true
            )
        }
    }

    private fun onAlertDismissed() {
    }

    private fun onErrorDismissed() {
    }

    /**
     * A null title falls back to the generic handle error title. Unlike showAlertDialog, no button
     * label is passed here.
     */
    private fun showErrorDialog(title: String?, message: String) {
        val activity = activity
        (activity as NetflixActivity).displayServiceAgentDialog(
            title ?: getString(R.string.handle_error_dialog_title), message, this::onErrorDismissed, true
        )
    }

    /**
     * Success state: available text, available border and helper colour, the loading view hidden
     * and submit enabled.
     */
    private fun showHandleAvailable() {
        setHelperOrErrorText(getString(R.string.handle_available_text), false)
        binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_available_background)
        binding.handleHelperText.setTextColor(
            resources.getColor(
                R.color.handle_input_text_border_available,
                null
            )
        )
        binding.let { dataBinding ->
            dataBinding.loadingView?.visibility = View.GONE
        }
        binding.handleCreationButton.isEnabled = true
    }

    /**
     * Neutral state used for empty input and while an availability check is in flight. Submit
     * stays disabled until a check succeeds or the handle matches the current one.
     */
    private fun resetHandleInputState() {
        setHelperOrErrorText("", false)
        binding.handleHelperText.setTextColor(
            resources.getColor(
                R.color.primary_text_color,
                null
            )
        )
        binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_text_background)
        binding.let { dataBinding ->
            dataBinding.loadingView?.visibility = View.GONE
        }
        binding.handleCreationButton.isEnabled = false
    }

    /**
     * A message from the server alert always wins over the local one. The local texts are built
     * from viewModel.minLength or maxLength.
     */
    private fun showHandleError(
        result: CheckHandleAvailabilityRequest.Result,
        checkError: IdentityViewModel.HandleCheckError,
    ) {
        val errorMessage = result.alert?.body?.localizedStringFields?.primaryText ?: when (checkError) {
            IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> getString(
                R.string.handle_error_dialog_message_short,
                viewModel.minLength
            )

            IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> getString(
                R.string.handle_error_dialog_message_long,
                viewModel.maxLength
            )

            IdentityViewModel.HandleCheckError.INVALID_CHAR -> getString(R.string.handle_error_invalid_character)
            IdentityViewModel.HandleCheckError.HIDE_ERROR -> ""
            else -> getString(R.string.handle_error_not_available)
        }
        setHelperOrErrorText(errorMessage, true)
        // HIDE_ERROR shows empty error text and leaves the border and colour untouched, yet it
        // enables submit. Every other error marks the field red and blocks submit.
        if (checkError != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_error_background)
            binding.handleHelperText.setTextColor(
                resources.getColor(
                    R.color.handle_input_text_border_error,
                    null
                )
            )
            binding.handleCreationButton.isEnabled = false
        } else {
            binding.handleCreationButton.isEnabled = true
        }
        binding.let { dataBinding ->
            dataBinding.loadingView?.visibility = View.GONE
        }
    }

    private fun setLearnMoreListener(title: String?, message: String?) {
        binding.learnMoreButton.setOnClickListener { view ->
            onLearnMoreClicked(title, message, view)
        }
    }

    /**
     * Helper text and error are mutually exclusive on the input layout, and the plain helper
     * TextView mirrors whichever one is set.
     */
    private fun setHelperOrErrorText(text: String, isError: Boolean) {
        binding.handleHelperText.text = text
        if (isError) {
            binding.handleTextInputLayout.setHelperText(null)
            binding.handleTextInputLayout.error = text
        } else {
            binding.handleTextInputLayout.setHelperText(text)
            binding.handleTextInputLayout.error = null
        }
    }

    /**
     * Runs on every profile emission. The titles, button label and description follow whether the
     * profile has a handle, but only the first load prefills the field and decides between
     * creation and management mode.
     */
    private fun onProfileChanged(newProfile: UserProfile?) {
        profile = newProfile
        newProfile?.let { profile ->
            if (firstLoad) {
                // On the first emission the text watcher is not attached yet, so this prefill does
                // not start a validation or availability check.
                binding.handleInputField.setText(profile.fullHandle)
                setHandleInputPadding(
                    profile.fullHandle == null || profile.fullHandle!!.isEmpty(),
                    false
                )
                // With no handle the screen enters creation mode and asks the view model for an
                // automatic suggestion. With a handle the suggest button is only enabled.
                if (profile.fullHandle == null || profile.fullHandle!!.isEmpty()) {
                    handleCreationMode = true
                    viewModel.suggestHandle(false, true)
                } else {
                    handleCreationMode = false
                    viewModel.enableSuggestHandle()
                }
            }
            binding.handleCreationButton.text =
                getText(
                    if (profile.fullHandle == null || profile.fullHandle!!.isEmpty()) R.string.handle_creation_button_text else R.string.manage_handle_save_button
                )
            val title =
                getText(
                    if (profile.fullHandle == null || profile.fullHandle!!.isEmpty()) R.string.create_game_handle_title else R.string.manage_game_handle_title
                )
            binding.handleTitle.contentDescription = title
            binding.handleTitle.text = title
        }
        // The profile name is HTML-escaped before being inserted into the HTML string, so markup
        // in a name shows as text. A missing profile gives an empty name and the creation
        // description.
        val desc =
            Html.fromHtml(
                getString(
                    if (profile?.fullHandle == null || profile?.fullHandle!!.isEmpty()) R.string.handle_creation_description_text else R.string.handle_management_description_text,
                    TextUtils.htmlEncode(profile?.profileName ?: "")
                ),
                Html.FROM_HTML_MODE_LEGACY
            )
        binding.handleDesc.text = desc
        binding.handleInputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Marks that an edit is in progress. onNetworkChange checks this flag.
                    creatingHandle = true
                }

                // Every change, including programmatic setText from a suggestion, goes through the
                // same validation.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        onHandleTextChanged(s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
        setupFocusListener()
        setLearnMoreListener(profile?.avatarUrl, profile?.profileName)
    }

    /**
     * Updates the counter, cancels any running suggestion and availability check, and then picks a
     * branch by length. If minLength were 3 and maxLength 20, then 0 characters resets the field,
     * 2 is too short, 21 is too long, and 3 to 20 go on to the pattern check.
     */
    private fun onHandleTextChanged(s: String) {
        binding.handleTextCounter.text =
            getString(
                R.string.handle_character_counter,
                s.length.toString()
            )
        viewModel.cancelSuggestHandleJob()
        viewModel.cancelHandleAvailabilityCheck()
        when (s.length) {
            0 -> {
                viewModel.cancelHandleAvailabilityCheck()
                resetHandleInputState()
            }

            in 1..<viewModel.minLength -> {
                // Local errors are wrapped in an INVALID_HANDLE result whose alert carries code
                // -200. The validate-input session is opened before the error is shown and is
                // closed with that same result.
                viewModel.startValidateInputCLSession()
                var errorCode = (-200).toString()
                var clError = CheckHandleAvailabilityRequest.Result(
                    SessionCompanion.INVALID_HANDLE,
                    viewModel.createAlertFieldsWithErrorCodeForCL(errorCode)
                )
                showHandleError(
                    clError,
                    IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT
                )
                viewModel.endValidateInputCLSession(clError)
                creatingHandle = false
            }

            in (viewModel.maxLength + 1)..Int.MAX_VALUE -> {
                var errorCode = (-200).toString()
                var result = CheckHandleAvailabilityRequest.Result(
                    SessionCompanion.INVALID_HANDLE,
                    viewModel.createAlertFieldsWithErrorCodeForCL(errorCode)
                )
                viewModel.startValidateInputCLSession()
                showHandleError(
                    result,
                    IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED
                )
                viewModel.endValidateInputCLSession(result)
            }

            else -> {
                // Regex.matches requires the whole text to match, not just a substring.
                if (viewModel.regex.matches(s.toString())) {
                    // A case-insensitive match with the existing handle is shown as available
                    // without a network request, so a case-only change can be submitted.
                    if (profile?.fullHandle?.let { it.equals(s, ignoreCase = true) } == true) {
                        showHandleAvailable()
                    } else {
                        handleCheckJob?.cancel()
                        resetHandleInputState()
                        // Any earlier delay job is cancelled, and the field goes neutral while the
                        // view model runs the real check. Its result arrives later through
                        // onViewModelEvent.
                        handleCheckJob = viewLifecycleOwner.lifecycleScope.launch {
                            checkHandleAvailability()
                        }
                        viewModel.checkHandleAvailability(s)
                    }
                } else {
                    var errorCode = (-200).toString()
                    var result = CheckHandleAvailabilityRequest.Result(
                        SessionCompanion.INVALID_HANDLE,
                        viewModel.createAlertFieldsWithErrorCodeForCL(errorCode)
                    )
                    viewModel.startValidateInputCLSession()
                    showHandleError(
                        result,
                        IdentityViewModel.HandleCheckError.INVALID_CHAR
                    )
                    viewModel.endValidateInputCLSession(result)
                }
            }
        }
        creatingHandle = false
    }

    /**
     * Suspends for the one-second timeout. It runs as handleCheckJob and is cancelled by a new
     * check or by an arriving result.
     */
    private suspend fun checkHandleAvailability() {
        delay(timeout)
    }

    /**
     * Filled or focused fields get 16, 8, 16 and 2 dp (left, top, right, bottom); an empty
     * unfocused field swaps top and bottom to 2 and 8. Values are converted with the system
     * display metrics, so at density 2.0, 8 dp becomes 16 px.
     */
    private fun setHandleInputPadding(isEmpty: Boolean, hasFocus: Boolean) {
        if (!isEmpty || hasFocus) {
            binding.handleTextInputLayout.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics,
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics,
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics,
                ).toInt(),
            )
        } else {
            binding.handleTextInputLayout.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics,
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics,
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics,
                ).toInt(),
            )
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onSuggestHandleClicked(view: View) {
        // Manual request; the first argument is true here, whereas the automatic request in
        // onProfileChanged passes false, together with the current mode.
        viewModel.suggestHandle(true, handleCreationMode)
    }

    /**
     * Empty suggestions are ignored. Because the handle is non-empty here, the padding always
     * takes the filled layout.
     */
    private fun onSuggestedHandle(handle: String) {
        if (!handle.isEmpty()) {
            binding.handleInputField.setText(handle)
            setHandleInputPadding(
                handle.isEmpty(),
                binding.handleInputField.hasFocus(),
            )
        }
    }

    /**
     * Anchors a dark tooltip above the suggest button with zero padding and margin. Pressing it
     * tells the view model that the tooltip was seen.
     */
    private fun showSuggestTooltip(suggestButton: View) {
        overlayManager.showTooltip(
            anchor = suggestButton,
            style = HawkinsTooltip.Style(
                theme = Theme.Dark,
                contentHorizontalPadding = 0.dp,
                contentVerticalPadding = 0.dp,
                position = HawkinsTooltip.Position.Top,
                tipMargin = 0.dp,
            ),
            onPress = {
                viewModel.suggestHandleTooltipShown()
            },
        ) {
            Text(
                text = stringResource(R.string.suggest_handle_tooltip_text),
            )
        }
    }

    /**
     * The tooltip needs a laid-out anchor to position itself. If the button is not laid out yet, a
     * one-shot layout listener defers the display, removing itself so the tooltip appears only
     * once.
     */
    private fun onShowTooltipChanged(shouldShow: Boolean?) {
        if (shouldShow == true) {
            binding.suggestHandleButton?.let { suggestButton ->
                if (suggestButton.isLaidOut) {
                    showSuggestTooltip(suggestButton)
                } else {
                    suggestButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            suggestButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            showSuggestTooltip(suggestButton)
                        }
                    })
                }
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        // A detached fragment with no activity counts as offline.
        val networkAvailable = activity?.let { NetworkUtils.isConnected(it) } == true
        if (networkAvailable) {
            viewModel.setHandle(
                binding.handleInputField.text.toString(),
                handleCreationMode
            )
            // Disables the button, shows the spinner and hides the label with textScaleX 0.
            // onSetHandleResult reverses all three.
            binding.handleCreationButton.isEnabled = false
            binding.loadingIndicator.visibility = View.VISIBLE
            binding.handleCreationButton.textScaleX = 0f
        } else {
            // Offline submits skip the request and go through the same result handling with a
            // NO_NETWORK status.
            onSetHandleResult(SetHandleRequest.Result(SessionCompanion.NO_NETWORK, null, null))
        }
    }

    /**
     * Re-applies the padding when focus changes, based on whether the field is empty.
     */
    private fun onHandleFocusChanged(hasFocus: Boolean) {
        val isEmpty = binding.handleInputField.text?.isEmpty() == true
        setHandleInputPadding(isEmpty, hasFocus)
    }

    /**
     * Logs the selection against the create or edit view according to the mode, then shows the
     * interstitial with the values passed in as title and message, if an activity is attached.
     */
    private fun onLearnMoreClicked(title: String?, message: String?, view: View) {
        Logger.INSTANCE.logEvent(
            Selected(
                AppView.learnMoreButton,
                if (handleCreationMode) AppView.createPublicHandle else AppView.editPublicHandle,
                CommandValue.LearnMoreCommand,
                null,
            ),
        )
        activity?.let { activity ->
            InterstitialDialogFragment
                .newInstance(title, message)
                .show(activity.supportFragmentManager, IdentityViewModel.kCd(""))
        }
    }

    /**
     * Ends the render session as successful once the view exists, provided a context is available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { endRenderSession(it, RenderCompletionReason.SUCCESS) }
    }
}
