package com.netflix.mediaclient.service

/**
 * Told once when an agent is ready, or when it failed.
 */
interface AgentReadyListener {
    fun onReady(agent: Agent?)

    fun onFailed()
}
