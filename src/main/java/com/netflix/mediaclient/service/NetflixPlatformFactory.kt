/*
 * Creates the platform from a fixed list of seven agents. Each agent is given the client context
 * and an empty dependency list, so none of them names another as a dependency. The logger agent
 * also receives whatever LoggingBootstrap.startLogging returns for the Android Context, which runs
 * while the list is built, before the platform starts. The DRM agent reports errors through the
 * shared status reporter and is given the default dispatcher.
 */
package com.netflix.mediaclient.service

import app.agent.PrefetchAgent
import app.agent.StoreSyncAgent
import app.agent2.LoggerAgent
import app.agent2.LoggingBootstrap
import app.device.DrmDeviceAuthAgent
import app.reporting.StatusReporter
import app.sync.AppStateHolder
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import drm.DrmErrorReporter
import graphql.GraphQLAgent
import kotlinx.coroutines.Dispatchers

/**
 * Builds the platform with the SDK's agents.
 */
object NetflixPlatformFactory {
    /**
     * Each call builds fresh agents and a new platform, and calls LoggingBootstrap.startLogging
     * again.
     */
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatformImpl {
        val agents: List<Agent> = listOf(
            PrefetchAgent(clientContext, emptyList()),
            UserAgentImpl(clientContext, emptyList()),
            AppStateHolder(clientContext, emptyList()),
            LoggerAgent(clientContext, LoggingBootstrap.startLogging(clientContext.context), emptyList()),
            StoreSyncAgent(clientContext, emptyList()),
            DrmDeviceAuthAgent(clientContext, emptyList<String>(), DrmErrorReporter(StatusReporter.shared::report), Dispatchers.Default),
            GraphQLAgent(clientContext, emptyList()),
        )
        return NetflixPlatformImpl(clientContext, agents, emptyList())
    }

    // The package has no string decoder: a hidden string stays as it is.
    fun ut(value: String): String = value
}
