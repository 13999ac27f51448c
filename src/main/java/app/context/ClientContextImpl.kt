package app.context

import app.agent.ServiceMap
import app.auth.ConfigAgent

/** The platform's agents, as the leaderboards read them: the config agent gives the game-play session id. */
class ClientContextImpl(private val agents: ServiceMap) : ClientContext {
    val configAgent: ConfigAgent?
        get() = agents.findAgent(ConfigAgent::class.java)
}
