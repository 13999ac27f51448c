/*
 * Listens for user status events and, after a successful profile change, launches a profile sync
 * on the IO dispatcher; the other events do nothing. The companion's decode is shared: other
 * classes call it to fill their static strings.
 */
package app.profile.sync

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserStatusObserver(
    val syncManager: ProfileSyncDataSource,
    val userAgent: UserAgent
) : UserStatusListener {

    override fun onLogin() {}

    override fun onProfileChange(success: Boolean) {
        if (!success) return

        Log.a(logTag, messagePrefix)

        // A new scope is created for each event and not kept, so nothing here can cancel the
        // launched sync.
        CoroutineScope(Dispatchers.IO).launch {
            syncManager.syncProfile(userAgent, guid)
        }
    }

    override fun onCurrentProfileReadyToUse() {}

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {}

    companion object {
        @JvmField
        var xorKey : CharArray? = null

        lateinit var logTag: String
        lateinit var messagePrefix: String
        private val guid = decode("")

        init {
            initStatics(false)
        }

        @JvmStatic
        fun initStatics(repeat: Boolean) {
            if (repeat) {
                initStatics(false)
            }
            logTag = decode("")
            messagePrefix = decode("")
        }

        // XORs each character with a lazily generated key table.
        @JvmStatic
        fun decode(s: String): String {
            // The key table is built on the first call and reused afterwards; each entry depends
            // on the one before it and stays below 63 because of rem 0x3f.
            if(xorKey == null) {
                xorKey = CharArray(Short.MAX_VALUE.toInt())
                var rand = 3
                for (i in 0 until Short.MAX_VALUE.toInt()) {
                    xorKey!![i] = (rand + (rand xor i) + 0x15).rem(0x3f).also { rand = it }.toChar()
                }
            }

            val decoded = CharArray(s.length)
            // Each output char is the input char XORed with the key entry at the same index, so
            // applying decode twice returns the original string.
            s.toCharArray().forEachIndexed { index, c ->
                decoded[index] += c.code.xor(xorKey!![index].code)
            }

            return String(decoded)
        }

    }
}
