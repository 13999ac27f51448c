/*
 * Hosts the sign-in screens and closes itself when they are done. onCreate first runs a security
 * check and ends the process if it fails. It then observes the view model's events: success
 * finishes the activity, a profile-gate request opens the gate, and an error goes to handleErrors.
 * Only on a first creation does it pick the opening screen: a reason in the intent opens the
 * profile gate at once, otherwise the login dialog is shown. After a recreation, the dialog
 * restored by the fragment manager is left as it is.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import apkvision.ActivitySecurityCheck
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity

/**
 * Hosts the sign-in flow ([SdkAuthViewModel]): the login form, then the profile gate when the account
 * has several profiles. Started for a profile-gate reason, it opens the gate directly.
 */
class SdkAuthActivity : SdkBaseActivity() {
    override val uiScreen: AppView = AppView.ngdpUi
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit the process when the check fails
        if (!ActivitySecurityCheck.check(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // Scoped to this activity with this factory, the same way LoginDialogFragment asks for it,
        // so both get one shared view model instance.
        val viewModel = ViewModelProvider(this, SdkAuthViewModelFactory(this)).get(SdkAuthViewModel::class.java)
        viewModel.events.observe(this) { event ->
            when (event) {
                SdkAuthViewModel.Event.FinishWithSuccess -> finish()
                SdkAuthViewModel.Event.ShowProfileGate -> showProfileGate(null)
                is SdkAuthViewModel.Event.ShowError -> handleErrors(event.status)
            }
        }
        if (savedInstanceState == null) {
            // valueOf throws for a name that is not a ProfileGateReason.
            // startSdkAuthActivityForProfileGate writes reason.name, so intents built by it always
            // parse.
            val reason = intent.getStringExtra(reasonKey)?.let { ProfileGateReason.valueOf(it) }
            if (reason != null) {
                showProfileGate(reason)
            } else {
                // The reason key also serves as the dialog fragment's tag.
                LoginDialogFragment().show(supportFragmentManager, reasonKey)
            }
        }
    }

    /**
     * A null reason means the gate was asked for after a login, not by the starting intent.
     */
    private fun showProfileGate(reason: ProfileGateReason?) {
        ProfilesGateActivity.startProfilesGatesActivityForResult(
            this,
            reason,
            NetflixActivitySessionKeyGenerator.generate(SdkAuthViewModelFactory.decryptString(""))
        )
    }

    @Deprecated("The profile gate reports back through its activity result.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked; the result code and data are ignored, so a cancelled
        // gate ends this activity too.
        if (requestCode == ProfilesGateActivity.REQUEST_CODE) {
            finish()
        }
    }

    companion object {
        private val reasonKey = SdkAuthViewModelFactory.decryptString("")

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application
         * context, start this screen.
         */
        private fun createIntent(context: Context, netflixActivitySessionKey: String): Intent =
            NetflixActivity.addNetflixActivitySessionKey(Intent(context, SdkAuthActivity::class.java), netflixActivitySessionKey)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        fun startSdkAuthActivity(context: Context, netflixActivitySessionKey: String) {
            context.startActivity(createIntent(context, netflixActivitySessionKey))
        }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason, netflixActivitySessionKey: String) {
            context.startActivity(createIntent(context, netflixActivitySessionKey).putExtra(reasonKey, reason.name))
        }
    }
}
