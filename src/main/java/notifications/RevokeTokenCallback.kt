package notifications

import com.netflix.games.Result
import com.netflix.games.messaging.internal.NotificationsService
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.RevokeTokenListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Implement a callback to be notified when the token has been unregistered with the backend.
 *
 * @property service Context for logging.
 * @property continuation The function to call when the operation has completed.
 */
internal class RevokeTokenCallback(
    private val service: NotificationsServiceImpl,
    private val continuation: Continuation<Result<Unit, NotificationsService.RevokeNotificationTokenError>>
) : RevokeTokenListener {

    override fun onSuccess() {
        service.logInfo(successMessage)

        continuation.resume(Result.Success(Unit))
    }

    override fun onFailure(status: Status) {
        service.logInfo(failureTag + status.toString())

        val error = NotificationsService.RevokeNotificationTokenError.Network(
            status.statusCode().value,
            status.message
        )

        continuation.resume(Result.Failure(error))
    }

    companion object {
        private lateinit var failureTag: String
        private lateinit var successMessage: String
        init {
            initStrings()
        }
        private fun initStrings(){
            failureTag = O2.f_2.c("")
            successMessage = O2.f_2.c("")
        }
    }
}
