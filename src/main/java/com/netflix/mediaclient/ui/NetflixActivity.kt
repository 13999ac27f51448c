package com.netflix.mediaclient.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import callbackregistry.UserAgentCallbackRegistry
import com.google.android.play.core.splitcompat.SplitCompat
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.AlertDialogDescriptor
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserLocaleSource
import com.netflix.mediaclient.ui.widget.AlertDialogFactory
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.mediaclient.util.AppVersionUtil
import com.netflix.mediaclient.util.DialogWindowUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import locale.LocaleConfigurationUtils
import app.navigation.log.RenderCompletionReporter

/**
 * Base Activity class for NetflixActivity.
 *
 * This class keeps track of:
 * 1. Ui Screen
 * 2. NetflixActivity Name
 * 3. Netflix Activity Result
 * 4. Netflix Activity Session Keys
 *
 * All subclasses are required to produce a ui screen (ex. Browse), and a corresponding
 * Netflix Activity Name.
 *
 * A session key can be added to an intent with [Companion.addNetflixActivitySessionKey].
 * Every session key the activity receives is notified with the activity's result when it finishes.
 */
abstract class NetflixActivity : AppCompatActivity() {
    lateinit var handler: Handler
    var currentDialog: UpdateDialog? = null
    private val renderNavigationSession = RenderCompletionReporter()
    private val dialogLock = Any()
    /**
     * UI screen of this activity.
     */
    abstract val uiScreen: AppView

    /**
     * Name of this activity, reported to the Netflix Activity State Manager.
     */
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    /**
     * Hold onto a results here. Subclass need to provide a result of this NetflixActivty
     */
    abstract val netflixActivityResult: NetflixActivityResult

    /**
     * Session keys this activity has received. When the activity is finished and destroyed,
     * the result is sent for all of them.
     */
    private val pendingResultKeys = LinkedHashSet<String>()

    /**
     * Return the origination of this activity.
     * If there is not one, return null.
     */
    open val origination: AppView? get() = null

    /**
     * Extract key from activity's intent and record it
     */
    private fun registerSessionKey(intent: Intent) {
        val key = intent.getStringExtra(SingleLiveEvent.jzH(""))
        checkNotNull(key) { "${SingleLiveEvent.jzH("")}$netflixActivityName${SingleLiveEvent.jzH("")}" }

        pendingResultKeys.add(key)

        Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH("") + key)
        Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH("") + pendingResultKeys)
    }

    /**
     * Applies the user's locale, when the platform is available, to the override configuration.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        val context = getBaseContext()

        val uLocale = if (NetflixPlatformProvider.netflixPlatform != null) {
            UserLocaleSource.forContext(context).getUserLocale().locale
        } else {
            Log.e(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
            null
        }

        val newConfiguration = LocaleConfigurationUtils.getConfigWithLocale(overrideConfiguration, uLocale)
        Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH("") + newConfiguration)
        super.applyOverrideConfiguration(newConfiguration)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val configuration = Configuration()
        val uLocale = if (NetflixPlatformProvider.netflixPlatform != null) {
            UserLocaleSource.forContext(base).getUserLocale().locale
        } else {
            Log.e(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
            null
        }
        val newConfiguration = LocaleConfigurationUtils.getConfigWithLocale(configuration, uLocale)
        applyOverrideConfiguration(newConfiguration)

        // initialize SplitCompat; failures are ignored
        try {
            SplitCompat.install(applicationContext)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Helper method to display a formatted UpdateDialog on a centralized place
     * @param builder alert dialog builder
     */
    fun displayDialog(builder: UpdateDialog.Builder?): Dialog? {
        if (builder != null && !isFinishing() && !isDestroyed()) {
            val dialog: UpdateDialog
            synchronized(this.dialogLock) {
                dialog = builder.create()
                currentDialog?.dismiss()
                // copy the activity's system UI visibility while the dialog is not focusable
                dialog.getWindow()!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                DialogWindowUtils.configure(dialog)
                dialog.getWindow()!!.getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility())
                dialog.getWindow()!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                currentDialog = dialog
            }
            return dialog
        }
        return null
    }

    /**
     * Shows simple dialog to user
     * Dialog title will be select from generic error messages
     * @param message dialog message
     * @param posButtonHandler Runnable to execute on Ok button click
     * @param cancellable if true, user can cancel the dialog
     */
    fun displayServiceAgentDialog(message: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(getString(R.string.error_login_failure_unknown_title), message, posButtonHandler, cancellable)
    }

    /**
     * Shows simple dialog to user
     * @param title user friendly error title
     * @param message dialog message
     * @param posButtonHandler Runnable to execute on Ok button click
     * @param cancellable if true, user can cancel the dialog
     */
    fun displayServiceAgentDialog(title: String?, message: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(title, message, getString(R.string.label_ok), posButtonHandler, cancellable)
    }

    /**
     * Shows simple dialog to user
     * @param title user friendly error title
     * @param message dialog message
     * @param cta positive button text
     * @param posButtonHandler Runnable to execute on positive button click
     * @param cancellable if true, user can cancel the dialog
     */
    fun displayServiceAgentDialog(title: String?, message: String?, cta: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(title, message, cta, posButtonHandler, null, null, cancellable)
    }

    /**
     * Shows simple dialog to user
     * @param title user friendly error title
     * @param message dialog message
     * @param cta1 positive button text
     * @param posButtonHandler Runnable to execute on positive button click
     * @param cta2 2nd button text
     * @param negButtonHandler Runnable to execute on 2nd button click
     * @param cancellable if true, user can cancel the dialog
     */
    fun displayServiceAgentDialog(title: String?,
                                  message: String?,
                                  cta1: String?,
                                  posButtonHandler: Runnable?,
                                  cta2: String?,
                                  negButtonHandler: Runnable?,
                                  cancellable: Boolean
    ) {
        if (isFinishing()) {
            return
        }
        if (isDestroyed()) {
            return
        }
        val dialogDescriptor = if (cta2 != null)
            AlertDialogFactory.TwoButtonAlertDialogDescriptor(title,
                    message,
                    cta1,
                    posButtonHandler,
                    cta2,
                    negButtonHandler)
        else
            AlertDialogDescriptor(title,
                    message,
                    cta1,
                    posButtonHandler)

        val dialog = AlertDialogFactory.createDialog(this, handler, dialogDescriptor)
        dialog.setCancelable(cancellable)
        displayDialog(dialog)
    }

    /** The same dialog, as the profile gate asks for it: a fatal error can't be cancelled. */
    fun displayServiceAgentDialog(title: String? = getString(R.string.error_login_failure_unknown_title),
                                  message: String?,
                                  secondaryButtonLabel: String? = null,
                                  secondaryButtonAction: (() -> Unit)? = null,
                                  ctaLabel: String? = getString(R.string.label_ok),
                                  ctaAction: (() -> Unit)?,
                                  fatalError: Boolean
    ) {
        displayServiceAgentDialog(title, message, ctaLabel, ctaAction?.let { Runnable(it) },
            secondaryButtonLabel, secondaryButtonAction?.let { Runnable(it) }, !fatalError)
    }

    open fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        renderNavigationSession.reportCompletion(reason)
    }

    override fun finish() {
        super.finish()
        NetflixActivityStateManager.onNetflixActivityExplicitFinish(netflixActivityName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (NetflixPlatformProvider.netflixPlatform == null) {
            Log.e(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
            val launchIntent = AppVersionUtil.getLaunchIntent(this)
            if (launchIntent != null) {
                Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
                startActivity(launchIntent)
            }
            finish()
        }
        handler = Handler(Looper.getMainLooper())
        val manager: UserAgentCallbackRegistry = UserAgentCallbackRegistry.instance
        if (manager.callbacksByActivity[this] == null) {
            val registry: MutableMap<UserAgentCallback, UserAgentCallback> = HashMap<UserAgentCallback, UserAgentCallback>()
            manager.callbacksByActivity.put(this, registry)
        }
        NetflixActivityStateManager.onNetflixActivityCreate(this)

        // register session key
        registerSessionKey(getIntent())
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager: UserAgentCallbackRegistry = UserAgentCallbackRegistry.instance
        val registry: Map<UserAgentCallback, UserAgentCallback>? = manager.callbacksByActivity.remove(this)
        if (registry != null) {
            for (callback in registry.keys) {
                manager.callbacks.remove(callback)
            }
        }
        currentDialog?.let {
            it.dismiss()
            currentDialog = null
        }

        // only when the activity is finishing,
        // the result is sent for every pending session key
        if (isFinishing) {
            val result = netflixActivityResult ?: run {
                Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH(""))
                NetflixActivityResult.EndWithMissingResult
            }

            pendingResultKeys.forEach {
                Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH("") + it + SingleLiveEvent.jzH("") + result)
                NetflixActivityResultHolder.notifyResult(it, result)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d(SingleLiveEvent.jzH(""), SingleLiveEvent.jzH("") + intent.getStringExtra(SingleLiveEvent.jzH("")))
        registerSessionKey(intent)
    }

    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this)
    }

    override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this)
    }

    open fun startRenderNavigationLevelSession() {
        with(renderNavigationSession) {
            if (navigationLevel != null || Logger.existExclusiveSession(SingleLiveEvent.jzH(""))) {
                Log.e(RenderCompletionReporter.navigationLogTag.logTag, SingleLiveEvent.jzH(""))
                reportCompletion(RenderCompletionReason.NEW_TRANSITION_STARTED)
            }
            val level = RenderNavigationLevel(null, null, null, null, null, false, null)
            navigationLevel = level
            Logger.startSession(level)
        }
    }

    companion object {
        /**
         * A key that will be used in intent
         */
        private val sessionKeyExtra = SingleLiveEvent.jzH("")

        /**
         * Adds the given session key to this intent.
         */
        @JvmStatic
        fun addNetflixActivitySessionKey(intent: Intent, netflixActivitySessionKey: String): Intent {
            return intent.putExtra(sessionKeyExtra, netflixActivitySessionKey)
        }
    }
}
