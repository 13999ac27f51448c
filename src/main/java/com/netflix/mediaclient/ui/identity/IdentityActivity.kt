/*
 * Hosts IdentityFragment in a single container and is started for a result through the companion
 * helper, which puts a creation flag and an origin name into the intent. The getters read those
 * extras back to report the screen (create versus edit handle) and where the flow started. Network
 * changes reach the activity first and are then passed to the fragment found by its tag.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import apkvision.ActivitySecurityCheck
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class IdentityActivity : SdkBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Exit when the activity check fails
        if (!ActivitySecurityCheck.isValid(this)) {
            System.exit(0)
            finish()
            return
        }
        // If the check fails, the process exits here, before super.onCreate or any layout work
        // runs.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate; commitNow
        // attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, IdentityFragment.newInstance(), IdentityViewModel.decodeString(""))
                .commitNow()
        }
    }

    companion object {
        /**
         * Passed to startActivityForResult, so the calling activity can match this code when the
         * result comes back.
         */
        const val REQUEST_CODE = 1001

        private val isCreationKey: String = IdentityViewModel.decodeString("")

        private val identityOriginKey: String = IdentityViewModel.decodeString("")

        fun startIdentityCreationActivity(
            activity: Activity,
            isCreation: Boolean,
            identityOrigin: AppView,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(activity, IdentityActivity::class.java)
            intent.putExtra(isCreationKey, isCreation)
            // The enum is stored by its name; origination turns that name back into an AppView
            // with valueOf.
            intent.putExtra(identityOriginKey, identityOrigin.name)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() {
            return NetflixActivityStateManager.NetflixActivityName.IdentityActivity
        }

    override val netflixActivityResult: NetflixActivityResult
        get() {
            return NetflixActivityResult.EndUiFlow
        }

    /**
     * Returns null when there is no intent or no such extra; a string that names no AppView
     * constant makes valueOf throw IllegalArgumentException.
     */
    override val origination: AppView?
        get() {
            val intent = intent
            if (intent == null) {
                return null
            }
            return intent.getStringExtra(IdentityViewModel.decodeString(""))?.let {
                AppView.valueOf(it)
            }

        }

    override val uiScreen: AppView
        get() {
            val intent: Intent? = getIntent()
            // A missing intent or a missing extra (default false) both lead to editPublicHandle.
            if (intent != null && intent.getBooleanExtra(
                    IdentityViewModel.decodeString(""),
                    false
                )
            ) {
                return AppView.createPublicHandle
            }
            return AppView.editPublicHandle
        }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // Forwards only when the tag lookup finds an IdentityFragment; otherwise the change is
        // dropped.
        supportFragmentManager.findFragmentByTag(IdentityViewModel.decodeString(""))
            ?.also {
                if (it is IdentityFragment) {
                    it.onNetworkChange()
                }
            }
    }
}
