/*
 * Network callback that asks GamesService to refresh the current profile each time a network
 * becomes available. Its companion also holds the decode routine, table and seed that the other
 * service classes call from their own static initialisers to fill message strings. decode builds a
 * 32767-entry table once, on its first call, and afterwards reuses it for every string.
 */
package games.service

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

class NetworkChangeCallback(
    val owner: GamesService
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        Log.debug(logTag, onAvailableMessage)

        // The refresh happens only when both the user agent and its current profile guid are
        // non-null; otherwise the event is only logged.
        owner.userAgent?.currentProfileGuid?.let {
            owner.refreshProfile(it)
        }
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null
        @JvmField
        var seed = 6933
        lateinit var onAvailableMessage: String
        lateinit var nullCheckMessage: String
        lateinit var logTag: String

        // Builds the key table on first use, then XORs each character with it.
        @JvmStatic
        fun decode(encoded: String): String {
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                var state = 3
                for (i in 0 until 32767) {
                    // The state is never negative, so after % 63 every table entry lies in the
                    // range 0 to 62.
                    state = (state + (state xor i) + 85) % 63
                    decodeTable!![i] = state.toChar()
                    // Only entered once the seed has left its initial value.
                    if ((seed xor 6933) != 0) {
                        while (true) {
                            val current = seed
                            if (current + 39 != 48) continue
                            seed = (current + current) % 88
                        }
                    }
                }
            }
            val source       = encoded.toCharArray()
            val sourceLength = encoded.length
            val decoded      = CharArray(sourceLength)
            var i            = 0

            while (i < sourceLength) {
                // decoded starts filled with zero chars, so the addition leaves each output char
                // equal to the input char XORed with the table entry at the same index.
                decoded[i] = (decoded[i].code + (source[i].code xor decodeTable!![i].code).toChar().code).toChar()
                i++
            }
            return String(decoded)
        }

        /**
         * A true argument adds one extra pass with false before the assignments; both passes store
         * the same values.
         */
        fun initStrings(seed: Boolean) {
            if (seed) {
                initStrings(false)
            }
            (onAvailableMessage) = decode("")
            (nullCheckMessage) = decode("")
            (logTag) = decode("")
        }

        init {
            initStrings(false)
        }
    }
}
