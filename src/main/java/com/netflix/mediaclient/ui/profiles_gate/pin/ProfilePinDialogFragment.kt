/*
 * Shows a PIN dialog for one profile and sends the entered PIN to a shared ProfilePinViewModel for
 * profile selection. The PIN is sent automatically once four characters are typed, or when Done is
 * pressed with at least four. showProgress and handlePinError, called from outside, swap the input
 * for a spinner and reset the input after a failure. The inProgress flag they set stops a second
 * submission while one is pending. The companion builds instances, handles keyboard and forgot-PIN
 * actions, and provides the XOR string decoder used for keys and service names.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

import databinding.AgentRegistry

import app.tracking.ConfigHolder
import app.tracking.ConfigSource

@Suppress("unused")
@StabilityInferred(parameters = 0)
class ProfilePinDialogFragment : AppCompatDialogFragment() {
    /**
     * Read from the fragment arguments; a null id makes both submit paths skip the view model
     * call.
     */
    private var profileId: String? = null
    private var binding: AgentRegistry? = null
    private val errorReporter = ConfigHolder(ConfigSource())
    private var pinInput: EditText? = null
    private var progressBar: ProgressBar? = null
    private var errorIcon: ImageView? = null
    private var messageView: NetflixTextView? = null
    private var viewModel: ProfilePinViewModel? = null
    /**
     * Set only through showProgress; while true, both the editor action and the text watcher
     * ignore new submissions.
     */
    private var inProgress = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns this view itself.
        val view = inflater.inflate(R.layout.pin_dialog, container, false)
        // Id of the child currently looked up, reported if it is missing
        var viewId = R.id.dialog_pin_progress_spinner
        val spinner = ViewBindings.findChildViewById<ProgressBar>(view, viewId)
        if (spinner != null) {
            viewId = R.id.pin_forgot
            val forgotPin = ViewBindings.findChildViewById<NetflixTextView>(view, viewId)
            if (forgotPin != null) {
                viewId = R.id.pin_ic_input_error
                val inputError = ViewBindings.findChildViewById<ImageView>(view, viewId)
                if (inputError != null) {
                    viewId = R.id.pin_input
                    val input = ViewBindings.findChildViewById<EditText>(view, viewId)
                    if (input != null) {
                        viewId = R.id.pin_message
                        val pinMessage = ViewBindings.findChildViewById<NetflixTextView>(view, viewId)
                        if (pinMessage != null) {
                            // The layout's root must be a ConstraintLayout or this cast throws.
                            val pinBinding = AgentRegistry(
                                view as ConstraintLayout,
                                spinner,
                                forgotPin,
                                inputError,
                                input,
                                pinMessage
                            )
                            binding = pinBinding
                            profileId = arguments?.getString(decryptString(""))

                            // Scoped to the activity, so the model outlives this view; with no
                            // activity it stays null and submissions do nothing.
                            getActivity()?.let {
                                viewModel = ViewModelProvider(
                                    it,
                                    ProfilePinViewModelFactory()
                                )[ProfilePinViewModel::class.java]
                            }

                            pinInput = pinBinding.pinInput
                            progressBar = pinBinding.dialogPinProgressSpinner
                            errorIcon = pinBinding.pinIcInputError
                            messageView = pinBinding.pinMessage

                            pinBinding.pinForgot.setOnClickListener { onForgotPinClicked(this, it) }

                            pinInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                                override fun onEditorAction(
                                    v: TextView?,
                                    actionId: Int,
                                    event: KeyEvent?
                                ): Boolean {
                                    // Only Done is handled; returning false lets other actions
                                    // fall through to default handling.
                                    if (actionId != EditorInfo.IME_ACTION_DONE) return false
                                    if (inProgress) return true

                                    val pin = v?.text.toString()
                                    // Short input such as "123" is consumed without submitting, so
                                    // the keyboard action does nothing further.
                                    if (pin.length < 4) return true
                                    val activity = getActivity() ?: return false
                                    profileId?.let {
                                        viewModel?.selectProfile(it, pin)
                                    }
                                    return false
                                }
                            })

                            pinInput?.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }

                                // Auto-submits: typing the fourth character, e.g. "1234", disables
                                // the field and calls selectProfile; anything shorter re-enables
                                // it and clears the error marks.
                                override fun afterTextChanged(s: Editable?) {
                                    val pin = s.toString()
                                    if (inProgress) return
                                    if (pin.length >= 4) {
                                        // Disabling blocks more typing until handlePinError
                                        // re-enables the field.
                                        pinInput?.isEnabled = false
                                        val activity = getActivity() ?: return
                                        profileId?.let {
                                            viewModel?.selectProfile(it, s.toString())
                                        }
                                    } else {
                                        pinInput?.isEnabled = true
                                        pinInput?.setError(null, null)
                                        errorIcon?.visibility = View.GONE
                                    }
                                }

                            })

                            focusPinInput()

                            return pinBinding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the exception message ends with that
        // child's resource name.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException(decryptString("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

    /**
     * Hides the soft keyboard for the input's window and tells the view model to cancel any
     * pending selection before dismissal completes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        pinInput?.let {
            val imm: InputMethodManager? = getActivity()?.let {
                (it.getSystemService(decryptString("")) as InputMethodManager)
            }
            imm?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }

        viewModel?.cancelPinSelection()
        super.onDismiss(dialog)
    }

    /**
     * INVISIBLE rather than GONE keeps the input's layout space while the spinner shows.
     */
    fun showProgress(show: Boolean) {
        inProgress = show
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        pinInput?.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Clears and re-enables the input with an error label and icon for a retry, then logs an
     * identity ErrorOccurred carrying the status code name, numeric value and message (empty when
     * null) with the game play session id.
     */
    fun handlePinError(status: Status) {
        pinInput?.text?.clear()
        pinInput?.isEnabled = true
        messageView?.setText(R.string.label_pin_error)
        errorIcon?.visibility = View.VISIBLE
        showProgress(false)
        focusPinInput()
        val errorType = ErrorType.identity
        val message = status.message ?: ""
        val errorCode = status.statusCode.value.toString()
        val errorName = status.statusCode.name
        val occurred = ErrorOccurred(
            null,
            errorType,
            ErrorDetails(errorName, errorCode, true, null, arrayOf(message)),
            NetflixPlatformProvider.gamePlaySessionId
        )
        Logger.INSTANCE.logEvent(occurred)
    }

    /**
     * If the input already has focus the keyboard is shown at once; otherwise a focus listener is
     * installed and focus requested, so the keyboard appears once focus arrives.
     */
    private fun focusPinInput() {
        pinInput?.let {
            if (it.isFocused) {
                val imm: InputMethodManager? = getActivity()?.let {
                    (it.getSystemService(decryptString("")) as InputMethodManager)
                }

                imm?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            } else {
                it.onFocusChangeListener =
                    View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                        onPinFocusChanged(
                            it,
                            this,
                            v,
                            hasFocus
                        )
                    }
                it.requestFocus()
            }
        }
    }

    companion object {

        const val TAG = ""
        private val argumentKey: String by lazy {
            decryptString("")
        }
        private val forgotPinUrlPrefix = decryptString("")

        /**
         * Stores the profile id in a new Bundle under argumentKey and attaches it as the new
         * fragment's arguments.
         */
        fun newInstance(profileId: String): ProfilePinDialogFragment {
            val bundle = Bundle()
            bundle.putString(argumentKey, profileId)
            return ProfilePinDialogFragment().apply {
                arguments = bundle
            }
        }

        private fun onPinFocusChanged(
            it: EditText,
            context: ProfilePinDialogFragment,
            v: View?,
            hasFocus: Boolean
        ) {
            // The keyboard request is posted to the input's handler and runs after 100 ms.
            it.postDelayed({ showKeyboard(hasFocus, context, it) }, 100)
        }

        private fun showKeyboard(
            hasFocus: Boolean,
            context: ProfilePinDialogFragment,
            it: EditText
        ) {
            // Losing focus does nothing; the keyboard is only shown on gaining focus.
            if (hasFocus) {
                val imm: InputMethodManager? = context.getActivity()?.let {
                    (it.getSystemService(decryptString("")) as InputMethodManager)
                }
                imm?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        private fun onForgotPinClicked(
            context: ProfilePinDialogFragment,
            it: View
        ) {
            // The profile id is appended straight to the prefix; a null id becomes the text "null"
            // in the URI.
            val uri = Uri.parse("$forgotPinUrlPrefix${context.profileId}")
            // Catch any implicit intent fail cases
            val browserIntent = Intent(decryptString(""), uri)
            // The intent starts only when the fragment has an activity and some app resolves the
            // intent.
            if (context.getActivity()?.let { browserIntent.resolveActivity(it.packageManager) } != null) {
                context.startActivity(browserIntent)
            }
        }
        /**
         * Filled on the first decryptString call and reused afterwards.
         */
        private lateinit var xorKeyTable: CharArray

        /**
         * XORs each character with the key entry at the same position, so applying it twice
         * returns the input. Input length must stay within the table's 32767 entries.
         */
        @JvmStatic
        fun decryptString(encrypted: String): String {
            if (!Companion::xorKeyTable.isInitialized) {
                // Key table is generated once and shared by all calls
                xorKeyTable = CharArray(32767).also {
                    // mod starts at 3 and stays non-negative, so after % 63 every key entry lies
                    // in 0..62.
                    var mod = 3
                    for (pos in it.indices) {
                        mod = (mod + (mod xor pos) + 91) % 63
                        it[pos] = mod.toChar()
                    }
                }
            }
            val decryptedChars = CharArray(encrypted.length)
            val encryptedChars = encrypted.toCharArray()
            for (pos in decryptedChars.indices) {
                decryptedChars[pos] = (encryptedChars[pos].code xor xorKeyTable[pos].code).toChar()
            }
            return String(decryptedChars)
        }
    }
}
