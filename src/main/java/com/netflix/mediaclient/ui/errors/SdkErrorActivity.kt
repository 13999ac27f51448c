/*
 * Shows an error screen for a status read from the launching intent's extras, or closes at once
 * when that status is not an error. startSdkErrorActivity builds the intent as a new task, with a
 * session key and the caller's extras. onCreate parses the extras, together with the last stored
 * error code, into a Status. For a negative code it hosts SdkErrorFragment and saves that code in
 * preferences, so the next parse can read it back. The fragment's Listener callbacks are passed on
 * to the base activity's retry, store, finish and kill actions.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import apkvision.ActivitySecurityCheck
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.mediaclient.util.parseStatus
import com.netflix.nfgsdk.R
import status.Status

class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity
    override val uiScreen: AppView
        get() = AppView.errorDialog
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    // Back sends the task to the background instead of closing the error screen
    override fun onBackPressed() {
        moveTaskToBack(/* nonRoot= */ true)
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        // The check runs before super.onCreate. When it fails, the process exits and none of the
        // rest of onCreate runs.
        if (!ActivitySecurityCheck.passesSecurityCheck(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState)
        val intent = intent
        // Falls back to -2 when no code has been saved. With no extras, parseStatus works on an
        // empty Bundle.
        val lastErrorValue = getLastErrorCodeValue(this)
        val status: Status = (intent.extras ?: Bundle()).parseStatus(lastErrorValue)
        // Only negative codes are treated as errors. A zero or positive code finishes the activity
        // without showing any layout.
        if (status.statusCode.value < 0) {
            setContentView(R.layout.sdk_error_activity)
            // replace keeps a single fragment in the container. commitNow attaches it
            // synchronously, so it exists before onCreate returns.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, SdkErrorFragment.newInstance(status), decryptString(""))
                    .commitNow()
            // The code is saved only after the fragment is attached, and a later
            // getLastErrorCodeValue call sees it.
            putLastErrorCodeValue(this, status.statusCode)
        } else {
            Log.info(decryptString(""), decryptString(""))
            finish()
        }
    }

    override fun onFindMoreNetflixGames(reason: String) {
        openFindMoreNetflixGames(reason)
    }

    override fun onGoPlayStoreAndRetry() {
        goPlayStoreAndCheckAuth(decryptString(""))
    }

    override fun onRetry() {
        doCheckAuth()
    }

    override fun onFinish() {
        finish()
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    companion object {
        const val TAG = ""
        private var keyTable: CharArray? = null
        private val lastErrorPrefKey = decryptString("")

        // Decodes an obfuscated string literal with a key table built on first use
        @JvmStatic
        fun decryptString(s: String): String {
            // The table is built once and shared by every later call. Each entry is the running
            // key reduced mod 63, so it lies in 0..62.
            if (keyTable == null) {
                val table = CharArray(32767)
                var key = 3
                for (index in 0 until 32767) {
                    key = (key + (key xor index) + 30) % 63
                    table[index] = key.toChar()
                }
                keyTable = table
            }
            val table = keyTable!!
            val decoded = CharArray(s.length)
            val chars = s.toCharArray()
            // Each character is XORed with the table entry at the same position, so the output is
            // as long as the input.
            for (index in s.indices) {
                decoded[index] = (chars[index].code xor table[index].code).toChar()
            }
            return String(decoded)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen. Extras
         * are copied only when non-null.
         */
        fun startSdkErrorActivity(context: Context, extras: Bundle?, netflixActivitySessionKey: String) {
            val error = Intent(context, SdkErrorActivity::class.java)
            error.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            NetflixActivity.addNetflixActivitySessionKey(error, netflixActivitySessionKey)
            if (extras != null)
                error.putExtras(extras)
            context.startActivity(error)
        }

        fun getLastErrorCodeValue(context: Context): Int {
            // Returns -2 when nothing has been stored under the key.
            return PrefsStore.getIntPref(-2, context, lastErrorPrefKey)
        }

        fun putLastErrorCodeValue(context: Context, statusCode: StatusCode): Boolean {
            // Passes on putIntPref's success flag unchanged.
            return PrefsStore.putIntPref(statusCode.value, context, lastErrorPrefKey)
        }
    }
}
