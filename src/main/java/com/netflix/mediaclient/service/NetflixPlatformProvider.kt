/*
 * Keeps one platform instance, with all creation and lookup synchronized on this object.
 * getOrCreateNetflixPlatform builds the instance through the factory only when none exists, while
 * createPlatform always replaces it. registerAgentReadyListener and gamePlaySessionId look agents
 * up in the current instance's registry. When no instance exists, they report failure to the
 * listener or return null.
 */
package com.netflix.mediaclient.service

import app.auth.ConfigAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformFactory.ut
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Holds the single [NetflixPlatform] instance.
 */

object NetflixPlatformProvider {
    private var platform: NetflixPlatformImpl? = null

    /**
     * Creates the [NetflixPlatform] singleton.
     *
     * @see NetflixPlatformFactory.createNetflixPlatform
     */
    @Synchronized
    fun createPlatform(
        platformClientContext
        :PlatformClientContext
    ): NetflixPlatformImpl {
        // Replaces any existing instance, so repeated direct calls discard the earlier platform.
        platform =
            NetflixPlatformFactory.createNetflixPlatform(
                platformClientContext
            )
        return platform!!
    }

    /**
     * Gets the platform or creates one from [clientContext] if none exists yet.
     *
     * @param clientContext used to create the platform
     * @return [NetflixPlatform]
     */
    @Synchronized
    fun getOrCreateNetflixPlatform(
        clientContext: PlatformClientContext
    ): NetflixPlatform {
        // Reuses the stored instance, so the context passed in only matters on the first call.
        return if (platform != null) platform!! else createPlatform(clientContext)
    }

    /**
     * Returns the platform if it has been created.
     */
    val netflixPlatform: NetflixPlatformImpl?
        get() = platform

    @Synchronized
    fun <T : Agent> registerAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<T>) {
        // With no platform, the listener's onFailed is called right away instead of registering.
        if (null != platform) {
            val agent = platform!!.agentRegistry.findAgent(clazz)
            // An unregistered agent class throws IllegalStateException, and the message includes
            // the class's simple name.
            checkNotNull(agent) { ut("") + clazz.getSimpleName() }
            Log.info(
                ut(""),
                StringBuilder(ut("")).append(listener)
                    .append(ut(""))
                    .append(agent.agentName)
                    .toString()
            )
            // The unchecked cast lets a typed listener be added to the agent's listener list.
            @Suppress("UNCHECKED_CAST")
            agent.addListener(listener as AgentReadyListener<Agent?>)
        } else {
            listener.onFailed()
        }
    }

    /**
     * Null when there is no platform or no registered ConfigAgent; this getter is not
     * synchronized.
     */
    val gamePlaySessionId: String?
        get() =
            if (null != platform) {
                ((platform!!.agentRegistry)
                    .findAgent(
                        ConfigAgent::class.java
                    ))?.getSessionId()
            } else
                null
}
