package app.session2

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Listens, from the app's start, for the test-parameters broadcast: while its action runs, an
 * [ActionReceiver] is registered; the broadcast stops the action and starts it again.
 */
class ActionListener(context: Context) {
    private val appContext: Context = context.applicationContext
    private var receiver: ActionReceiver? = null

    init {
        startAction()
    }

    @Synchronized
    fun startAction() {
        if (receiver == null) {
            receiver = ActionReceiver(this).also {
                ContextCompat.registerReceiver(appContext, it, IntentFilter(ActionReceiver.ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
    }

    @Synchronized
    fun stopAction() {
        receiver?.let { appContext.unregisterReceiver(it) }
        receiver = null
    }
}
