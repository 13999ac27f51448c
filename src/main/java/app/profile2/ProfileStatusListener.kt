/*
 * Reacts to user status events for a ProfileManager. Only a profile change does anything: it calls
 * refreshProfile with the shared tag, whatever the success flag. Login, logout and profile-ready
 * events are ignored. The companion object holds decode, which builds its lookup table on the
 * first call and reuses it after that.
 */
package app.profile2

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class ProfileStatusListener(val owner: ProfileManager) : UserStatusListener {

    override fun onLogin() {
        // no-op
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        // no-op
    }

    override fun onProfileChange(success: Boolean) {
        owner.refreshProfile(tag)
    }

    override fun onCurrentProfileReadyToUse() {
        // no-op
    }

    companion object {
        var decodeTable: CharArray? = null
        var tag: String? = null

        /**
         * Runs when the companion object is first loaded, so tag is set before any listener can
         * pass it on.
         */
        init {
            initTag(false)
        }

        /**
         * With reset true, initTag first recurses once with false, then assigns tag again; both
         * branches end with the same assignment.
         */
        fun initTag(reset: Boolean) {
            if (reset) {
                initTag(false)
            }
            tag = decode("")
        }

        /**
         * The table has 32767 entries, so an input longer than that throws
         * ArrayIndexOutOfBoundsException.
         */
        fun decode(s: String): String {
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                var prev = 3

                for (i in decodeTable!!.indices) {
                    prev = (prev + (prev xor i) + 91) % 63
                    decodeTable!![i] = prev.toChar()
                }
            }

            val input = s.toCharArray()
            val output = CharArray(s.length)

            var i = 0
            while (i < s.length) {
                output[i] = ((input[i].code xor decodeTable!![i].code) + output[i].code).toChar()
                i++
            }

            return String(output)
        }
    }
}
