/*
 * Sends the push-consent mutation for this token and the app's package name on a new IO coroutine.
 * It hands the outcome to the callback, which runs on that IO thread, not the main thread. A
 * success carries the first info's success flag as text, or null when no infos came back.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import app.graphql2.RegisterPushConsentMutation
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Registers the device's push token (with the app's package) for the signed-in profile. */
class RegisterTokenRequest(
    private val token: String,
    private val context: Context,
    private val repository: GraphQLRepository,
    private val callback: (GraphQLResult) -> Unit,
) {
    fun execute() {
        // Each call opens its own scope that nothing here keeps or cancels, so the request runs to
        // its end even after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            callback(
                try {
                    val infos = repository.execute(RegisterPushConsentMutation(token, context.packageName)).dataAssertNoErrors.registerPushConsent.infos
                    GraphQLResult.Success(infos?.firstOrNull()?.success?.toString())
                } catch (e: Exception) {
                    // Any exception from the call or from reading its data becomes a Failure, so
                    // the callback is called once either way.
                    GraphQLResult.Failure(e)
                }
            )
        }
    }
}
