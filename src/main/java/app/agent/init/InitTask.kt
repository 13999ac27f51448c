/*
 * Initializes the sync component by looking up a user agent and configuration settings through the
 * component's controller, then running three setup jobs at once: starting a store session, wiring
 * a query builder and GraphQL repository into the sync state's source, and syncing the data
 * source. The two lookups run in parallel, and the setup jobs start only after both have been
 * awaited. Any exception is logged and not rethrown, and the component is reported OK afterwards.
 */
package app.agent.init

import app.agent.AgentManager
import app.agent.StoreSyncAgent
import app.auth.ConfigSettings
import app.status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkType
import com.netflix.mediaclient.util.DeviceCapabilities
import graphql.ClientConfig
import graphql.QueryBuilder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Component that performs initialization.
 *
 * @property component The StoreSyncAgent instance.
 */
internal class InitTask(
    private val component: StoreSyncAgent
) {
    /**
     * Runs the initialization task.
     */
    suspend fun run() {
        try {
            Log.a(logTag, startMessage)
            // If any child coroutine fails, this scope cancels the others and rethrows the error
            // to the catch below.
            coroutineScope {
                val userAgentDeferred = async {
                    (component.getController() as AgentManager).agentsByName[agentName] as Agent?
                }
                // A missing ConfigSettings agent throws here, which ends the whole scope.
                val configSettingsDeferred = async {
                    (component.getController() as AgentManager).findAgent(ConfigSettings::class.java)
                        ?: throw IllegalArgumentException(notFoundMessage)
                }

                // A null or non-UserAgent result makes this cast throw, which is then caught and
                // logged.
                val userAgent = userAgentDeferred.await() as UserAgent
                val configSettings = configSettingsDeferred.await() as ConfigSettings

                listOf(
                    async { component.storeApi.startSession(userAgent) },
                    async {
                        val syncState = component.syncState
                        syncState.userAgent = userAgent

                        val memoryMb = DeviceCapabilities.getTotalMemoryMb(userAgent.clientContext.context)
                        // The threshold is inclusive, so 240 MB gives the LOW tier and 241 MB
                        // gives HIGH.
                        val isLowMemory = memoryMb <= 240
                        val capabilityTier =
                            if (isLowMemory) {
                                NetworkType.LOW
                            } else {
                                NetworkType.HIGH
                            }
                        Log.a(logMessage, versionLogMessage, capabilityTier, memoryMb)

                        val queryBuilder = QueryBuilder(
                            ClientConfig(capabilityTier),
                            userAgent.clientContext.context
                        )
                        // The source receives the repository and builder only after the sync state
                        // already holds the user agent.
                        val source = syncState.source
                        val graphQLRepository = userAgent.graphQLRepository
                        source.graphQLRepository = graphQLRepository
                        source.queryBuilder = queryBuilder
                    },
                    async {
                        component.dataSource.sync(userAgent, configSettings)
                    }
                ).awaitAll()
            }
        } catch (e: Exception) {
            Log.a(logTag, e, failureMessage)
        }
        // Runs after both success and a caught failure, so the status is OK either way.
        component.onStatusChanged(StatusCodes.OK)
    }

    private companion object {
        val logTag: String = GraphQlPrefetcher.decode("")
        val startMessage: String = GraphQlPrefetcher.decode("")
        val failureMessage: String = GraphQlPrefetcher.decode("")
        val notFoundMessage: String = GraphQlPrefetcher.decode("")
        val agentName: String = GraphQlPrefetcher.decode("")
        val logMessage: String = GraphQlPrefetcher.decode("")
        val versionLogMessage: String = GraphQlPrefetcher.decode("")
    }
}
