package app.auth

import com.netflix.mediaclient.service.Agent

/**
 * The agent that holds the SDK's configuration and the game-play session id.
 */
interface ConfigAgent : Agent {
    fun getSessionId(): String?
}
