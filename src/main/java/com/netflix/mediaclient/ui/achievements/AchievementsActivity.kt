/*
 * Opens the achievements screen and hosts its fragment. startAchievementsActivity builds an Intent
 * that carries an optional list of recent achievement ids and a session key. onCreate first passes
 * a check that can end the process, then inflates the layout and places an AchievementsFragment
 * built from those ids under a string tag. onNetworkChange finds that fragment by the same tag and
 * forwards the event. Extra keys and tags come from decodeString, which fills a shared companion
 * key table on its first call.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import apkvision.ActivitySecurityCheck
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
    companion object {

        @JvmField
        var xorKeyTable: CharArray? = null

        @JvmField
        var decodeSeed = 6568

        /**
         * Resolved once, on first use. startAchievementsActivity and readRecentAchievementIds both
         * read this value, so ids written into the Intent can be read back under the same key.
         */
        private val recentIdsExtraKey by lazy {
            decodeString("")
        }

        fun startAchievementsActivity(
            context: Context,
            recentAchievementIds: List<String>? = null,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(context, AchievementsActivity::class.java)
            if (newTask) {
                // Assigns rather than adds, so NEW_TASK is the only flag set. Android needs it
                // when context is not an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // A null list leaves the extra absent, so readRecentAchievementIds then returns null
            // rather than an empty list.
            recentAchievementIds?.let {
                intent.putStringArrayListExtra(
                    recentIdsExtraKey,
                    ArrayList(it),
                )
            }
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }

        private fun readRecentAchievementIds(intent: Intent): ArrayList<String>? {
            return intent.getStringArrayListExtra(recentIdsExtraKey)
        }

        // Decodes an obfuscated string by XOR-ing it with a generated key table.
        @JvmStatic
        fun decodeString(encoded: String): String {
            // The table is built once and shared by all later calls. It is indexed by character
            // position, so input may be at most 0x7FFF characters long; a longer string would
            // index past its end.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(0x7FFF)
                var k = 3
                for (i in 0 until 0x7FFF) {
                    k = (k + (k xor i) + 0x4E) % 0x3F
                    xorKeyTable!![i] = k.toChar()
                }
            }
            val result = CharArray(encoded.length)
            val enc = encoded.toCharArray()
            for (i in encoded.indices) {
                // result starts filled with zero chars, so this stores the input char XOR the
                // table entry at the same position.
                result[i] = result[i] + (enc[i].code xor xorKeyTable!![i].code)
                // Never entered while decodeSeed keeps its initial value.
                if (!decodeSeed.let { it xor 0x19A8 }.equals(0)) {
                    while (decodeSeed + 65 != 76) { }
                    while (true) {
                        decodeSeed = decodeSeed * 0x7A % 0x29 shr 0x59
                    }
                }
            }
            return String(result)
        }
    }

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.achievementsList

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. If the check fails, System.exit ends the process, so the
        // layout is never set up.
        if (!ActivitySecurityCheck.verify(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.achievements_activity)
        // Only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw away its restored state.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment synchronously, so onNetworkChange can find it by tag
            // right away.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    AchievementsFragment.newInstance(readRecentAchievementIds(intent)),
                    decodeString(""),
                )
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        // If no fragment carries that tag yet, or it has another type, the as? cast yields null
        // and the event is dropped.
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag(decodeString("")) as? AchievementsFragment)?.onNetworkChange()
    }
}
