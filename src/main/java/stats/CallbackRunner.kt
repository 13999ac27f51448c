/*
 * Pairs a callback with a result that is already built, so delivery can happen later through
 * run(). Each run() call hands the same stored result to the callback. Loading the companion sets
 * NetworkChangeCallback.seed before decoding its message string.
 */
package stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import games.service.NetworkChangeCallback

class CallbackRunner<T> constructor(private val callback: Callback<T>, private val result: NetflixResult<T>) {

    fun run() {
        callback.onResult(result)
    }

    private companion object {
        init {
            NetworkChangeCallback.seed = 6933
            initStrings()
        }

        lateinit var illegalStateMsg: String

        private fun initStrings(throwing: Boolean = false) {
            if (throwing) {
                initStrings()
            }
            illegalStateMsg = NetworkChangeCallback.decode("")
        }

    }

}
