/*
 * Gives its subclasses three shared behaviours: a debounced network-change hook, a store redirect
 * that can ask for an auth check when the user comes back, and a mapping from sign-in failure
 * statuses to a dialog plus an analytics event. onCreate registers a NetworkChangeCallback, whose
 * events go through handleNetworkChanged, which posts networkChangeRunnable so that
 * onNetworkChange runs once a burst of changes has been quiet for a second. openPlayStoreListing
 * can set isExpectingCheckAuthOnStart. The flag is written in onSaveInstanceState and read in
 * onCreate, and while it is set, each onStart runs doCheckAuth until a sign-out result finishes
 * the activity. When no store intent resolves, killApp finishes the activity and terminates the
 * application.
 */
package com.netflix.mediaclient.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.util.ActivityHelper
import com.netflix.mediaclient.util.StatusCodeUtils
import com.netflix.mediaclient.util.AppUtils
import com.netflix.mediaclient.util.DeviceCapabilities
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.R
import app.session.AccessSession
import app.session.GameService
import app.session.ProfileGateMode
import app.status.StatusCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class SdkBaseActivity : NetflixActivity() {
    /**
     * Set in onCreate. Only its viewModelScope is used, so the coroutine in doCheckAuth follows
     * the view model's lifetime, not this activity instance's.
     */
    private lateinit var viewModel: VisibilityCounterViewModel

    /**
     * Created and registered in onCreate and unregistered in onDestroy. It holds this activity, so
     * the unregister is what releases that reference.
     */
    private lateinit var networkCallback: NetworkChangeCallback

    /**
     * Set when the user was sent to the store and auth should be checked again
     * once the activity starts.
     */
    var isExpectingCheckAuthOnStart = false
        private set

    /**
     * Calls [onNetworkChange] unless the activity is gone; posted with a delay on network changes.
     */
    private val networkChangeRunnable: Runnable =
        Runnable { checkNetworkChange() }

    /**
     * Opens the store listing for [packageName], trying several intents in turn.
     * If none of them resolves, the app is killed.
     */
    fun openPlayStoreListing(
        packageName: String,
        reason: String,
        checkOnStart: Boolean
    ) {
        // The first candidate intent that AppUtils.findActivity resolves wins. Later candidates
        // are tried only while this is still null.
        var result: Intent? = null

        // The manufacturer store intent is built only on devices DeviceCapabilities recognises.
        // Elsewhere the search starts with the action-based candidate.
        if (DeviceCapabilities.isKnownManufacturer()) {
            Log.trace(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
            val manufacturerStore = Intent().apply {
                data = Uri.parse(SingleLiveEvent.jzH("") + packageName)
            }
            if (AppUtils.findActivity(this, manufacturerStore) != null) {
                Log.trace(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
                result = manufacturerStore
            }
        }

        // Reached both on unrecognised manufacturers and when the manufacturer store intent has no
        // handler.
        if (result == null) {
            val playStorePackage = Intent(SingleLiveEvent.jzH("")).apply {
                data = Uri.parse(SingleLiveEvent.jzH("") + packageName)
            }
            if (AppUtils.findActivity(this, playStorePackage) != null) {
                Log.trace(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
                result = playStorePackage
            } else {
                // The third candidate is tried only when the action-based intent resolves to
                // nothing.
                Log.trace(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
                val deeplink = Intent().apply {
                    data = Uri.parse(SingleLiveEvent.jzH("") + packageName)
                }
                if (AppUtils.findActivity(this, deeplink) != null) {
                    Log.trace(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
                    result = deeplink
                }
            }
        }

        if (result != null) {
            // Starts the store activity in a new task rather than on this activity's task.
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(result)
            } catch (e: ActivityNotFoundException) {
                // If a resolved intent still can't be started, the failure is only logged. The app
                // is not killed, unlike the branch where nothing resolved.
                Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
            } finally {
                // Inside finally, so the auth recheck is requested even when startActivity threw.
                if (checkOnStart) {
                    isExpectingCheckAuthOnStart = true
                }
            }
        } else {
            Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
            // Reached when no candidate resolved: the caller's reason is passed on and the app
            // shuts down.
            killApp(reason)
        }
    }

    /**
     * viewModel and networkCallback are set here, before doCheckAuth or onDestroy can use them. A
     * key missing from either bundle counts as false for the flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel =
            ViewModelProvider(this).get(VisibilityCounterViewModel::class.java)

        networkCallback = NetworkChangeCallback(this)

        // Transports added together are alternatives, so the callback fires for internet-capable
        // networks on Wi-Fi or cellular.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        val cm = this.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        // Events from here arrive through NetworkChangeCallback, which forwards both onAvailable
        // and onLost to handleNetworkChanged.
        cm.registerNetworkCallback(networkRequest, networkCallback)

        // Restored from the saved state, or else requested by the starting intent
        isExpectingCheckAuthOnStart =
            savedInstanceState?.getBoolean(SingleLiveEvent.jzH(""), false) == true ||
                intent.extras?.getBoolean(SingleLiveEvent.jzH(""), false) == true
    }

    /**
     * A networkChangeRunnable that is already posted stays queued after this. The isActivityGone
     * test in checkNetworkChange covers that case.
     */
    override fun onDestroy() {
        val cm = this.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        cm.unregisterNetworkCallback(networkCallback)

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // The flag is cleared only by doCheckAuth on a sign-out result, so every later onStart
        // repeats the check while the profile gate returns any other mode.
        if (isExpectingCheckAuthOnStart) {
            // The user was sent away to the store; check auth again.
            doCheckAuth()
        }
    }

    /**
     * The AccessSession cast runs on the caller's thread and the GameService cast runs inside the
     * coroutine; either throws ClassCastException for another type. The fetch runs on the IO
     * dispatcher, and only a SIGN_OUT mode switches to the main dispatcher to clear the flag and
     * finish. Requires onCreate to have set viewModel.
     */
    fun doCheckAuth() {
        val service = NetflixGames.getInstance()

        (service.accessApi as AccessSession).let {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                (it.service as GameService).apply {
                    val result = fetchProfileGateState(SingleLiveEvent.jzH(""))
                    // Any other mode leaves the flag set and the activity open, so the next
                    // onStart checks again.
                    if (result.mode == ProfileGateMode.SIGN_OUT) {
                        withContext(Dispatchers.Main) {
                            isExpectingCheckAuthOnStart = false
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses this app's own package with checkOnStart true, so returning from the store triggers
     * doCheckAuth in onStart.
     */
    fun goPlayStoreAndCheckAuth(reason: String) {
        openPlayStoreListing(getPackageName(), reason, true)
    }

    /**
     * Runs on ThreadUtils.mainHandler once per burst of network events, and only while the
     * activity isn't gone. The default does nothing.
     */
    open fun onNetworkChange() {
        // override for actual implementation
    }

    private fun checkNetworkChange() {
        // The runnable can still be queued on the shared handler after destruction, so this guard
        // keeps subclasses from being called then.
        if (!ActivityHelper.isActivityGone(this)) {
            onNetworkChange()
        }
    }

    /**
     * Reschedules the network change check, so that a burst of changes leads to a single check.
     */
    internal fun handleNetworkChanged() {
        // Removing before posting keeps at most one copy queued. Example: events at 0 ms, 400 ms
        // and 900 ms each cancel the pending post, so the check runs once, at 1900 ms.
        ThreadUtils.mainHandler.removeCallbacks(networkChangeRunnable)
        ThreadUtils.mainHandler.postDelayed(networkChangeRunnable, 1_000L)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the pending auth check with the instance state, so a recreated activity can still
        // request it in onCreate.
        outState.putBoolean(SingleLiveEvent.jzH(""), isExpectingCheckAuthOnStart)
    }

    /**
     * A null status is handled as GENERIC_FAILURE. The branches are tested in order, so a network
     * status code wins over the equality cases below it. The two silent statuses return early;
     * every other status shows a dialog and logs SignedInFailedWithErrors.
     */
    fun handleErrors(status: Status?) {
        // show error
        val displayStatus = status ?: StatusCodes.GENERIC_FAILURE

        // basic defaults
        var title: String? = null
        var message: String? = null
        // Branches that offer no action of their own keep this OK label with primaryCallback null.
        var primaryCtaLabel: String? = getString(R.string.label_ok)
        var primaryCallback: Runnable? = null
        // Only the incorrect-password and password-required branches set a second button label.
        var secondaryCtaLabel: String? = null
        // Each message ends with this code through R.string.error_code, separated from the body by
        // cr.
        val statusCode = displayStatus.getStatusCode().toString()
        val cr = StringUtils.sysProperty

        when {
            // Checked on the code before any equality test, so it covers any status that
            // StatusCodeUtils.isNetworkError accepts.
            StatusCodeUtils.isNetworkError(displayStatus.getStatusCode()) -> {
                // no network
                title = getString(R.string.error_no_network_title)
                message =
                    getString(R.string.error_no_network_message) + cr + getString(
                        R.string.error_code,
                        statusCode
                    )
            }
            // Returns before displayServiceAgentDialog and Logger.logEvent, so nothing is shown or
            // logged for this status.
            displayStatus == StatusCodes.SILENT_LOGIN_ERROR -> {
                // nothing to show
                return
            }
            displayStatus == StatusCodes.INCORRECT_PASSWORD -> {
                // wrong password, change/reset offered
                title = getString(R.string.error_incorrect_password_title)
                message =
                    getString(R.string.error_incorrect_password_message) + cr + getString(
                        R.string.error_code,
                        statusCode
                    )
                primaryCtaLabel = getString(R.string.error_cta_reset_password)
                primaryCallback = Runnable {
                    openResetPasswordHelp(this)
                }
                secondaryCtaLabel = getString(R.string.error_cta_retry)
            }
            displayStatus == StatusCodes.LOGIN_THROTTLED -> {
                // too many login attempts
                title = getString(R.string.error_login_throttling_title)
                message =
                    getString(R.string.error_login_throttling_message) + cr + getString(
                        R.string.error_code,
                        statusCode
                    )
            }
            displayStatus == StatusCodes.NOT_ELIGIBLE_FOR_GAMES -> {
                // not eligible for games
                title = getString(R.string.error_not_eligible_games_title)
                message =
                    getString(R.string.error_not_eligible_games_message) + cr + getString(
                        R.string.error_code,
                        statusCode
                    )
            }
            displayStatus == StatusCodes.SILENT_ACCOUNT_ERROR -> {
                // nothing to show
                return
            }
            displayStatus == StatusCodes.GAME_UPDATE_REQUIRED -> {
                // game update required, the CTA opens the store
                title = getString(R.string.error_game_update_title)
                message =
                    getString(R.string.error_game_update_message) + cr + getString(
                        R.string.error_code,
                        statusCode
                    )
                primaryCtaLabel = getString(R.string.error_game_update_cta)
                primaryCallback = Runnable {
                    openGameUpdateStore(this)
                }
            }
            displayStatus == StatusCodes.PASSWORD_REQUIRED -> {
                // password required, creating one is offered
                title = getString(R.string.label_password_required)
                message =
                    getString(R.string.description_password_required) + cr + getString(
                        R.string.error_code,
                        statusCode
                    )
                primaryCtaLabel = getString(R.string.error_cta_create_password)
                primaryCallback = Runnable {
                    openCreatePasswordHelp(this)
                }
                secondaryCtaLabel = getString(R.string.error_cta_try_again)
            }
            else -> {
                // generic login error
                title = getString(R.string.error_login_failure_unknown_title)
                message =
                    getString(R.string.error_login_failure_unknown_message) + cr + getString(
                        R.string.error_code,
                        statusCode
                    )
            }
        }

        // if the status has a message, show it to the user instead
        val statusMessage = if (displayStatus.shouldShowMessage()) displayStatus.message else null
        // If shouldShowMessage is true and the status message is non-blank, it replaces the branch
        // message and is still followed by cr and the error code. A null or blank message, or
        // shouldShowMessage false, keeps the branch text. Title and buttons always come from the
        // branch.
        displayServiceAgentDialog(
            title,
            statusMessage?.ifBlank { null }?.let { statusMessage +
                    cr + getString(R.string.error_code, statusCode) } ?: message,
            primaryCtaLabel,
            primaryCallback,
            secondaryCtaLabel,
            null,
            false)

        // Logged for every status that gets here, network errors included. It always uses
        // AuthType.password and carries the code's numeric value and name.
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    displayStatus.getStatusCode().value.toString(),
                    displayStatus.getStatusCode().name,
                    true,
                    null,
                    null
                ),
                AuthType.password
            )
        )
    }

    /**
     * Finishes the activity and terminates the application shortly after.
     */
    fun killApp(reason: String) {
        Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH("") + reason)
        finish()
        // Termination is posted 200 ms after finish() instead of running at once.
        ThreadUtils.mainHandler.postDelayed({
            Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
            AppUtils.terminateApplication(application)
        }, 200L)
    }

    fun openFindMoreNetflixGames(reason: String) {
        try {
            // Used only as an installed check: NameNotFoundException means the package is absent.
            // That branch passes checkOnStart false, so no auth recheck follows, and the app is
            // killed if no store intent resolves.
            packageManager.getPackageInfo(SingleLiveEvent.jzH(""), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // package missing, send the user to its store listing
            openPlayStoreListing(SingleLiveEvent.jzH(""), reason, false)
            return
        }
        // Reached only when the package lookup succeeded.
        val intent = Intent(SingleLiveEvent.jzH(""))
        intent.data = Uri.parse(SingleLiveEvent.jzH(""))
        startActivity(intent)
    }

    companion object {
        const val TAG: String = ""

        const val PARAM_DO_CHECK_AUTH_ON_START: String = ""

        /**
         * Goes through goPlayStoreAndCheckAuth, so the store visit from the update dialog sets the
         * auth recheck flag.
         */
        private fun openGameUpdateStore(activity: SdkBaseActivity) {
            activity.goPlayStoreAndCheckAuth(SingleLiveEvent.jzH(""))
        }

        private fun openResetPasswordHelp(activity: SdkBaseActivity) {
            val intent =
                Intent(SingleLiveEvent.jzH(""), LoginDialogFragment.loginHelpUrl)
            // Started only when some activity resolves the intent. Otherwise pressing the button
            // opens nothing.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }

        /**
         * Uses the same resolve guard as openResetPasswordHelp, so with no handler nothing opens.
         */
        private fun openCreatePasswordHelp(activity: SdkBaseActivity) {
            val intent =
                Intent(SingleLiveEvent.jzH(""), LoginDialogFragment.loginHelpUrl)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }
}
