package com.netflix.mediaclient.service

import app.agent.AgentListener
import app.agent.ServiceMap

/**
 * The platform: starts its agents and tells its listeners when it is ready or has failed.
 */
interface NetflixPlatform {
    fun start()

    fun addReadyListener(listener: AgentListener)

    fun removeReadyListener(listener: AgentListener): Boolean

    fun isReady(): Boolean

    fun getAgentRegistry(): ServiceMap
}
