/*
 * Picks a status for the current network: NetworkInfo2.detect reads the type from the context, and
 * only ALTERNATE maps to AgentRegistry.ALTERNATE, while every other type gets DEFAULT.
 */
package app.provider

import android.content.Context
import app.device.NetworkInfo2
import app.device.NetworkType
import app.status.StatusResult

class StatusProvider(val context: Context) {
    fun resolveStatus(): StatusResult {
        val networkType = NetworkInfo2.detect(context)
        return if (networkType == NetworkType.ALTERNATE) {
            StatusResult(AgentRegistry.ALTERNATE)
        } else {
            StatusResult(AgentRegistry.DEFAULT)
        }
    }

    companion object {
        init {
            DefaultConstructorHolder()
        }
    }
}
