package com.netflix.mediaclient.service

/**
 * Told once when an agent is ready (with the agent, as the type it was asked for), or when it failed.
 */
interface AgentReadyListener<T> {
    fun onReady(agent: T)

    fun onFailed()
}
