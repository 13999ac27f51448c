/*
 * Builds the sign-in dialog in code: two text fields in a vertical layout inside an AlertDialog.
 * The sign-in button passes the entered id and password to the activity's SdkAuthViewModel. The
 * activity handles the outcome; this dialog does not watch it. The help button opens the URL held
 * in the companion, and cancelling the dialog finishes the hosting activity.
 */
package com.netflix.mediaclient.ui.auth.login

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R

/**
 * The sign-in form: email (or phone number, with the country code picked in the country picker) and
 * password; the help button opens the login help page. Closing it ends the sign-in flow.
 */
class LoginDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // Uses the same owner and factory as SdkAuthActivity, so the dialog and the activity share
        // one view model.
        val viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(SdkAuthViewModel::class.java)
        val userId = EditText(activity).apply {
            hint = getString(R.string.login_email_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val password = EditText(activity).apply {
            hint = getString(R.string.login_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val form = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(userId)
            addView(password)
        }
        return AlertDialog.Builder(activity)
            .setTitle(R.string.login_title)
            .setView(form)
            .setPositiveButton(R.string.login_sign_in_button) { _, _ ->
                val id = userId.text.toString().trim()
                val phonePrefix = viewModel.countryCode.value?.getFormattedCountryCode()
                // An id containing @ is sent as typed. Otherwise the selected country's formatted
                // code is put in front, so a code P and an id 5550 give P5550. With no country
                // selected, the id is sent unchanged.
                val login = if (id.contains('@') || phonePrefix == null) id else phonePrefix + id
                viewModel.login(LoginParams(login, password.text.toString()))
            }
            .setNeutralButton(R.string.login_help) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, loginHelpUrl))
            }
            .create()
    }

    /**
     * onCancel fires on back press or a touch outside the dialog, not on the buttons, so only
     * cancelling ends the activity here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.finish()
    }

    companion object {
        val loginHelpUrl: Uri = Uri.parse(SdkAuthViewModelFactory.decryptString(""))
    }
}
