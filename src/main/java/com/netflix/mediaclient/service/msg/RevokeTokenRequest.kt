/*
 * Sends the revoke mutation for the token on a new IO coroutine and passes the result to the
 * callback on that IO thread.
 */
package com.netflix.mediaclient.service.msg

import app.graphql2.RevokePushConsentMutation
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Revokes the device's push token for the signed-in profile. */
class RevokeTokenRequest(
    private val token: String,
    private val repository: GraphQLRepository,
    private val callback: (GraphQLResult) -> Unit,
) {
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            callback(
                try {
                    val infos = repository.execute(RevokePushConsentMutation(token)).dataAssertNoErrors.revokePushConsent.infos
                    // Example: infos [{success: true}, ...] gives Success("true"). Null or empty
                    // infos, or a null flag, give Success(null).
                    GraphQLResult.Success(infos?.firstOrNull()?.success?.toString())
                } catch (e: Exception) {
                    // Any exception from the call or from reading its data is wrapped in a
                    // Failure, so the callback still runs once.
                    GraphQLResult.Failure(e)
                }
            )
        }
    }
}
