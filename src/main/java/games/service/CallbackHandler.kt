/*
 * Android Handler on the given looper that runs each message through the normal Handler dispatch
 * and reports any Exception to the StatsSink as an internal error instead of letting it leave the
 * looper. Its companion sets NetworkChangeCallback.seed before filling three message strings.
 */
package games.service

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netflix.games.errors.ErrorCodes

class CallbackHandler(
    looper: Looper,
    val listener: StatsSink
) : Handler(looper) {
    companion object {
        lateinit var nullCheckMessage: String
        lateinit var looperMessage: String
        lateinit var listenerMessage: String
        fun initStrings(seed: Boolean) {
            if (seed) {
                initStrings(false)
            }
            (nullCheckMessage) = NetworkChangeCallback.decode("")
            (looperMessage) = NetworkChangeCallback.decode("")
            (listenerMessage) = NetworkChangeCallback.decode("")
        }

        init {
            // Setting the seed first means decode sees 6933, which makes its seed check false so
            // the table loop never enters the while loop.
            NetworkChangeCallback.seed = 6933
            initStrings(false)
        }
    }

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            // Only Exception is caught, so an Error thrown while handling a message still
            // propagates.
            listener.reportError(ErrorCodes.Common.INTERNAL, e)
        }
    }


}
