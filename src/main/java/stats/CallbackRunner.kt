package stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import games.service.NetworkChangeCallback

class CallbackRunner constructor(private val accessDataFromTranslate: Callback, private val result: NetflixResult) {

    fun run() {
        accessDataFromTranslate.onResult(result)
    }

    private companion object {
        init {
            NetworkChangeCallback.magic = 6933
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
