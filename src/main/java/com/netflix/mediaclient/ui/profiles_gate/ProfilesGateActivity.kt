/*
 * Hosts the profile gate screen, which Back cannot close and which sets RESULT_OK for its caller
 * on each call to finish. On creation it runs a check on the activity, wires two view models whose
 * navigateTo events drive all navigation, installs the gate fragment and marks the profile session
 * as pending. Events from the gate view model go to handleEvent and events from the PIN dialog's
 * view model go to handlePinEvent. Both look up fragments by tag to toggle progress, show or
 * dismiss dialogs, start identity creation or finish. Every resume reloads the profile list.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import apkvision.ActivitySecurityCheck

import app.sync.AppConfig
import app.sync.AppStateHolder

import reporting.ClEventLogger
import reporting.ErrorLogger

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ProfileSessionHolder
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R

class ProfilesGateActivity : SdkBaseActivity() {

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    lateinit var viewModel: ProfilesGateViewModel

    val errorLogger = ErrorLogger(ClEventLogger())

    /**
     * Each call to finish in this class passes through this override, so the caller of
     * startProfilesGatesActivityForResult sees RESULT_OK however the gate was closed.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.profilesGate

    /**
     * The body is empty and super is not called, so Back never closes the gate; it ends only
     * through a Close event or a RESULT_OK for request 1001.
     */
    override fun onBackPressed() {
        // Do not handle, disabled
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs only when the check passes; on failure the process exits before any
        // view model, layout or session state is set up.
        if (ActivitySecurityCheck.verify(this)) {
            super.onCreate(savedInstanceState)
        } else {
            System.exit(0)
            finish()
            return
        }

        // The view model is scoped to this activity, so the same instance backs onResume and the
        // retry and logout actions of the error dialogs.
        viewModel = ViewModelProvider(this, ProfilesGateViewModelFactory())
            .get(ProfilesGateViewModel::class.java)


        viewModel.navigateTo.observe(this) { event ->
            handleEvent(this, event)
        }

        // Observe events from the profile PIN dialog
        val pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory())
            .get(ProfilePinViewModel::class.java)

        pinViewModel.navigateTo.observe(this) { event ->
            handlePinEvent(this, event)
        }

        // Set content
        val contentView = R.layout.profiles_gate_activity
        setContentView(contentView)

        // After recreation the fragment manager restores the gate fragment itself, so it is added
        // only on first creation. commitNow makes it findable by tag at once for the progress
        // calls in handleEvent and onActivityResult.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfilesGateFragment.newInstance(), decodeString(""))
                .commitNow()
        }

        // Mark the profile session as pending
        val session = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.let { registry ->
            val agent = registry.findAgent(AppConfig::class.java)
                ?: throw IllegalArgumentException(decodeString(""))
            (agent as AppStateHolder).stateFlow.value
        }

        // session is null when the platform or its agent registry is absent, and then nothing is
        // marked. A registry without an AppConfig agent throws IllegalArgumentException out of
        // onCreate instead, and the unchecked casts to AppStateHolder and ProfileSessionHolder
        // throw if the types differ.
        if (session != null) {
            (session as ProfileSessionHolder).pending = true
        }
    }



    /**
     * Runs on first show and on each return from an activity started on top, such as identity
     * creation, so a newly created profile appears in the list.
     */
    override fun onResume() {
        // Refresh the profiles every time the gate is shown
        viewModel.refreshProfilesList()
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1001 is handled. A cancel hides the gate fragment's progress indicator
        // so the list can be used again, and RESULT_OK finishes the gate, which passes RESULT_OK
        // on to its own caller. Other codes are ignored.
        when (requestCode) {
            1001 -> {
                when (resultCode) {
                    Activity.RESULT_CANCELED -> {
                        (supportFragmentManager
                            .findFragmentByTag(decodeString("")) as? ProfilesGateFragment)
                            ?.showProgress(show = false)
                    }

                    Activity.RESULT_OK -> {
                        finish()
                    }
                }
            }
        }
    }

    companion object {

        const val EXTRA_REASON = ""
        /**
         * Request code passed by startProfilesGatesActivityForResult, so the launching activity
         * can match the gate's result in its own onActivityResult.
         */
        const val REQUEST_CODE = 9091
        const val TAG = ""

        /**
         * Key table shared by all calls; it stays null until the first decodeString call builds
         * it.
         */
        @JvmField
        var decodeTable: CharArray? = null

        // Decodes strings encoded with a fixed XOR key stream
        @JvmStatic
        fun decodeString(s: String): String {
            // Built once, lazily: each entry comes from a running seed updated by addition, XOR
            // with the index and modulo 63. Every entry therefore lies in 0..62, and the table is
            // identical on every run.
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                var seed = 3
                for (i in 0 until 32767) {
                    seed = (seed + (seed xor i) + 117) % 63
                    table[i] = seed.toChar()
                }
            }
            // Character i of the input is XORed with table entry i, so applying the same transform
            // twice restores the input. Inputs must be at most 32767 characters long because the
            // table is indexed by position.
            val table = decodeTable!!
            val decoded = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in s.indices) {
                decoded[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(decoded)
        }

        /**
         * Launches the gate with REQUEST_CODE and attaches the session key built from
         * netflixActivityId. The reason's enum name is added as an extra only when a reason is
         * given.
         */
        fun startProfilesGatesActivityForResult(
            activity: Activity,
            reason: ProfileGateReason? = null,
            netflixActivityId: String
        ) {
            val intent = Intent(
                activity,
                ProfilesGateActivity::class.java
            )

            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            reason?.let { intent.putExtra(decodeString(""), it.name) }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Close finishes with RESULT_OK. Both identity paths use this screen's uiScreen as origin
         * with a freshly generated session key. Progress is toggled on the gate fragment only when
         * the tag lookup finds a ProfilesGateFragment.
         */
        private fun handleEvent(
            activity: ProfilesGateActivity,
            event: ProfilesGateViewModel.Event
        ) = when (event) {
            ProfilesGateViewModel.Event.Close -> {
                activity.finish()
            }
            is ProfilesGateViewModel.Event.NavigateToHandleFlow -> {
                Log.debug(decodeString(""), decodeString(""))
                IdentityActivity.startIdentityCreationActivity(
                    activity = activity,
                    isCreation = true,
                    identityOrigin = activity.uiScreen,
                    netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(decodeString(""))
                )
            }
            is ProfilesGateViewModel.Event.ShowPinDialog -> {
                // The dialog is shown under a tag so that handlePinEvent can find it again to
                // dismiss it or hand it errors.
                val fragment = ProfilePinDialogFragment.newInstance(event.profile.profileGuid)
                fragment.show(activity.supportFragmentManager, decodeString(""))
            }
            is ProfilesGateViewModel.Event.ShowLoading -> {
                val fragment = activity.supportFragmentManager.findFragmentByTag(decodeString(""))
                (fragment as? ProfilesGateFragment)?.showProgress(true)
            }
            is ProfilesGateViewModel.Event.ShowError -> {
                val profileFrag =  activity.supportFragmentManager.findFragmentByTag(decodeString(""))
                (profileFrag as? ProfilesGateFragment)?.showProgress(false)

                // MATURITY_RATING_ERROR offers retry, which reloads profiles, or logout.
                // MEMBERSHIP_CHANGED only lets the user confirm and then kills the app. Any other
                // code shows a fatal dialog with the event's localized message, or the generic
                // switch-profile error when that message is null. Only the first two messages
                // append the numeric error code.
                when(val statusCode = event.status.statusCode) {
                    StatusCode.MATURITY_RATING_ERROR -> activity.displayServiceAgentDialog(
                        title = activity.getString(R.string.error_maturity_rating_title),
                        message = activity.getString(R.string.error_maturity_rating_message) + StringUtils.sysProperty + StringUtils.sysProperty + activity.getString(R.string.error_code, statusCode.toString()),
                        secondaryButtonLabel = activity.getString(R.string.logout_confirmation_dialog_cta),
                        secondaryButtonAction = { activity.viewModel.logout() },
                        ctaLabel = activity.getString(R.string.error_cta_retry),
                        ctaAction = { activity.viewModel.refreshProfilesList() },
                        fatalError = false,
                    )
                    StatusCode.MEMBERSHIP_CHANGED -> activity.displayServiceAgentDialog(
                        title = activity.getString(R.string.error_title_login_required),
                        message = activity.getString(R.string.nflx_membership_changed_error) + StringUtils.sysProperty + activity.getString(R.string.error_code, statusCode.toString()),
                        ctaLabel = activity.getString(R.string.label_ok),
                        ctaAction = { activity.killApp(decodeString("")) },
                        fatalError = false,
                    )
                    else -> activity.displayServiceAgentDialog(
                        message = event.localizedMessage ?: activity.getString(R.string.nflx_switch_profile_error),
                        ctaAction = {activity.viewModel.refreshProfilesList()},
                        fatalError = true
                    )
                }

                // Runs for every ShowError, whichever dialog was shown. It logs an identity error
                // with the status code's name, its numeric value, and the status message, or an
                // empty string when that is null, in a one-element array. The log is tagged with
                // the current game play session id.
                val errorType = ErrorType.identity
                val status = event.status
                val message = status.message ?: ""
                val errorOccurred = ErrorOccurred(
                    null,
                    errorType,
                    ErrorDetails(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        true,
                        null,
                        arrayOf(message)
                    ),
                    NetflixPlatformProvider.gamePlaySessionId
                )
                Logger.INSTANCE.logEvent(errorOccurred)
            }
        }

        /**
         * Dispatches PIN dialog events. The dialog is looked up by tag each time, and the safe
         * cast skips the action when no PIN dialog is attached.
         */
        private fun handlePinEvent(
            activity: ProfilesGateActivity,
            event: ProfilePinViewModel.Event
        ) = when (event) {
            ProfilePinViewModel.Event.Close -> {
                val fragment = activity.supportFragmentManager.findFragmentByTag(decodeString(""))
                (fragment as? ProfilePinDialogFragment)?.dismiss()
                activity.finish()
            }
            ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                IdentityActivity.startIdentityCreationActivity(
                    activity = activity,
                    isCreation = true,
                    identityOrigin = activity.uiScreen,
                    netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(decodeString(""))
                )
                // Identity creation starts before the PIN dialog is dismissed, and the gate itself
                // stays open underneath.
                val fragment = activity.supportFragmentManager.findFragmentByTag(decodeString(""))
                (fragment as? ProfilePinDialogFragment)?.dismiss()
            }
            is ProfilePinViewModel.Event.ShowError -> {
                // Profiles are reloaded on a PIN error while the dialog stays open to show the
                // error for that status.
                activity.viewModel.refreshProfilesList()
                val fragment = activity.supportFragmentManager.findFragmentByTag(decodeString(""))
                (fragment as? ProfilePinDialogFragment)?.handlePinError(event.status)
            }
            ProfilePinViewModel.Event.Loading -> {
                val fragment = activity.supportFragmentManager.findFragmentByTag(decodeString(""))
                (fragment as? ProfilePinDialogFragment)?.showProgress(show = true)
            }
            // Cancelled needs no action: the gate stays as it is.
            ProfilePinViewModel.Event.Cancelled -> Unit
        }
    }
}
