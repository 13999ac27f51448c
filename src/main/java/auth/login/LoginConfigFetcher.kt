/*
 * Runs the login configuration GraphQL query through the login manager's repository and passes the
 * typed data to handleConfig. Any exception becomes a MessageStatus. That status is logged,
 * recorded as a password sign-in failure event, and only then handed to the login manager's status
 * listener.
 */
package auth.login

import app.account.LoginManager
import app.status.MessageStatus
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.graphql2.PlaceholderQuery

class LoginConfigFetcher(private val loginManager: LoginManager) {
    private val TAG = LoginManager.decryptString("")

    suspend fun fetch() {
        try {
            val response = loginManager.graphQLRepository.executeQuery(
                PlaceholderQuery()
            )
            // If the response data is null or of another type, this cast throws, and the catch
            // below handles it like a failed query.
            loginManager.handleConfig(response.data as NgpLoginConfigurationQuery.Data)
        } catch (e: Exception) {
            Log.c(TAG, LoginManager.decryptString("") + e.localizedMessage)
            // Apollo network failures get StatusCode.d. Every other exception keeps Q0.
            var statusCode = StatusCode.Q0
            if (e is ApolloNetworkException) {
                statusCode = StatusCode.d
            }
            val status = MessageStatus(statusCode)
            Log.c(TAG, LoginManager.decryptString("") + status)
            logLoginFailure(status)
            loginManager.statusListener.onStatus(status)
        }
    }

    private fun logLoginFailure(status: MessageStatus) {
        // The details carry the status code's a value as text and its name. The remaining three
        // fields are null.
        val errorDetails = ErrorDetails(
            status.b().a.toString(),
            status.b().name,
            null,
            null,
            null
        )
        Logger.INSTANCE.logEvent(
            SignedInFailedWithErrors(
            errorDetails,
            AuthType.password)
        )
    }
}
