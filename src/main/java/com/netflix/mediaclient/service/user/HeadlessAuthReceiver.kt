/*
 * Handles login and logout broadcasts by launching a coroutine on the IO dispatcher from the user
 * agent, waiting for the platform to be ready, then calling loginUser or performClientLogout with
 * an AuthBroadcastCallback for the result. If the platform fails to start, only a warning is
 * logged.
 */
package com.netflix.mediaclient.service.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import netflixplatform.awaitPlatformResult

class HeadlessAuthReceiver(
    private val ngp: UserAgentImpl
) : BroadcastReceiver() {

    companion object {
        private val ACTION_LOGIN get() = StringDecoder.decode("")
        private val MSG_PLATFORM_FAILED get() = StringDecoder.decode("")
        private val EXTRA_EMAIL get() = StringDecoder.decode("")
        private val EXTRA_PASSWORD get() = StringDecoder.decode("")
        private val ACTION_LOGOUT get() = StringDecoder.decode("")
        private val TAG get() = StringDecoder.decode("")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // onReceive returns at once, and the login or logout runs later on an IO thread.
        ngp.launch(Dispatchers.IO) {
            val platform = NetflixPlatformProvider.getOrCreateNetflixPlatform(GameAppContext.getInstance(context))
            val status = platform.awaitPlatformResult()

            if (status.isSuccess()) {
                val callback = AuthBroadcastCallback(ngp)

                when (intent.action) {
                    ACTION_LOGIN -> {
                        // Both extras are required: a login intent missing either one throws a
                        // NullPointerException inside the coroutine.
                        val email = intent.getStringExtra(EXTRA_EMAIL)!!
                        val password = intent.getStringExtra(EXTRA_PASSWORD)!!

                        ngp.loginUser(
                            LoginParams(email, password, null, null, false, 0, null, null, 2),
                            callback
                        )
                    }
                    ACTION_LOGOUT -> {
                        // Locks on the user agent, so this logout cannot interleave with other
                        // code synchronized on the same object.
                        synchronized(ngp) {
                            ngp.performClientLogout(UserAgent.LogoutReason.USER_INITIATED, callback)
                        }
                    }
                }
            } else {
                Log.warn(TAG, MSG_PLATFORM_FAILED)
            }
        }
    }
}
