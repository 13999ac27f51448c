/*
 * Hosts the game details screen. onCreate exits the process if ActivitySecurityCheck.check fails;
 * otherwise it sets slide and scale transitions by API level, inflates the layout and, on first
 * creation only, places a GdpFragment built from the game id and shared metadata extras. Callers
 * launch it through startGdpActivity, which writes those extras under the companion's keys along
 * with the session key. onCreate reads them back under the same keys, so both sides rely on
 * initKeys having run when the companion loaded.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import apkvision.ActivitySecurityCheck

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

@StabilityInferred(parameters = 1)
internal class GdpActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.GamesDetailPageActivity

    /**
     * On API 34 and above the close animation is already registered in onCreate, so this pending
     * transition is needed only on older versions.
     */
    override fun finish() {
        super.finish()
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        ) {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.anim_slide_right_out, R.anim.anim_scale_up)
        }
    }

    override val uiScreen: AppView
        get() = AppView.gameDetails

    override val netflixActivityResult: NetflixActivityResult
        get() =
            NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        // Integrity check failed: terminate the process
        if (!ActivitySecurityCheck.check(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // On API 34 and above, registering both OPEN and CLOSE transitions here covers entering
        // and leaving for the activity's whole lifetime, replacing the deprecated per-call
        // overridePendingTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.anim_scale_down,
                R.anim.anim_slide_right_in
            )
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                R.anim.anim_slide_right_out,
                R.anim.anim_scale_up
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.anim_scale_down, R.anim.anim_slide_right_in)
        }
        setContentView(R.layout.game_details_page_activity)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate; commitNow applies the replace before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    GdpFragment.Companion.newInstance(
                        readGameId(intent),
                        readSharedMetadataUuid(intent)
                    ),
                    GdpFragment.decodeString("")
                )
                .commitNow()
        }
    }

    companion object {
        lateinit var activityParamName: String

        lateinit var sessionKeyParamName: String

        lateinit var gameIdExtraKey: String

        lateinit var sharedMetadataExtraKey: String

        /**
         * Runs once when the companion is first loaded, so the lateinit keys are set before any
         * launch or intent read uses them.
         */
        init {
            initKeys(false)
        }

        /**
         * With reinit true the assignments run twice in a row; either way every key ends up
         * holding the decodeString result.
         */
        fun initKeys(reinit: Boolean) {
            if (reinit) {
                initKeys(false)
            }
            activityParamName = GdpFragment.decodeString("")
            sessionKeyParamName = GdpFragment.decodeString("")
            gameIdExtraKey = GdpFragment.decodeString("")
            sharedMetadataExtraKey = GdpFragment.decodeString("")
        }

        fun startGdpActivity(
            activity: NetflixActivity,
            netflixActivitySessionKey: String,
            gameId: Int,
            sharedMetadataUUID: String?
        ) {
            Intent(activity, GdpActivity::class.java).apply {
                NetflixActivity.addNetflixActivitySessionKey(
                    this,
                    netflixActivitySessionKey
                )
                // These keys must match the ones readGameId and readSharedMetadataUuid use; a null
                // sharedMetadataUUID is stored as a null extra.
                putExtra(gameIdExtraKey, gameId)
                putExtra(sharedMetadataExtraKey, sharedMetadataUUID)
            }.also { activity.startActivity(it) }
        }

        private fun readGameId(intent: Intent): Int {
            // Yields 0 when the extra is absent.
            return intent.getIntExtra(gameIdExtraKey, 0)
        }

        private fun readSharedMetadataUuid(intent: Intent): String? {
            // Returns null when the extra is missing or was stored as null.
            return intent.getStringExtra(sharedMetadataExtraKey)
        }
    }
}
