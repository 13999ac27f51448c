/*
 * A broadcast receiver that reacts only to intents whose action equals ACTION: it logs, then tells
 * its listener to stop and then start the action. The companion's decodeString is also used by the
 * other classes in this package to get their constants.
 */
package app.session2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log

class ActionReceiver(@JvmField val actionListener: ActionListener) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action != ACTION) {
            // Not ours!
            return
        }
        // Intents with a matching action always lead to a stop followed by a start, in that order.
        Log.f(TAG, LOG_MESSAGE)
        actionListener.stopAction()
        actionListener.startAction()
    }

    companion object {
        @JvmField
        var LOG_MESSAGE = decodeString("")

        @JvmField
        var ACTION = decodeString("")

        @JvmField
        var CONTEXT_PARAM = decodeString("")

        @JvmField
        var INTENT_PARAM = decodeString("")

        @JvmField
        var TAG = decodeString("")

        @JvmStatic
        fun decodeString(encryptedString: String): String {
            val table = keyTable ?: CharArray(0x7fff).also {
                var l = 3
                for (i in 0..0x7FFE) {
                    l = (l + (l xor i) + 60) % 63
                    it[i] = l.toChar()
                }

                keyTable = it
            }

            return String(CharArray(encryptedString.length).apply {
                encryptedString.toCharArray().forEachIndexed { index, char ->
                    this[index] = (char.code xor table[index].code).toChar()
                }
            })
        }

        @JvmField
        var keyTable: CharArray? = null
    }
}
