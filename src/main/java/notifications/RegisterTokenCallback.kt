package notifications

import com.netflix.games.Result
import com.netflix.games.messaging.internal.NotificationsService
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.RegisterTokenListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Implement a callback to be notified when the registration of the token is complete.
 *
 * @property service Context for logging.
 * @property continuation Function to call when registration is complete.
 */
internal class RegisterTokenCallback(
    private val service: NotificationsServiceImpl,
    private val continuation: Continuation<Result<Unit, NotificationsService.RegisterNotificationTokenError>>
) : RegisterTokenListener {

    override fun onSuccess() {
        service.logInfo(successMessage)

        continuation.resume(Result.Success(Unit))
    }

    override fun onFailure(status: Status) {
        service.logInfo(failureTag + status.toString())

        val error = NotificationsService.RegisterNotificationTokenError.Network(
            status.statusCode().value,
            status.message
        )

        continuation.resume(Result.Failure(error))
    }

    companion object {
        private lateinit var successMessage: String
        private lateinit var failureTag: String
        init {
            initStrings()
        }
        private fun initStrings(){
            successMessage = O2.f_2.c("")
            failureTag = O2.f_2.c("")
        }
    }
}
