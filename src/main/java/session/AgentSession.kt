package session

/** The session in which the platform's agents answer; the menu's repository takes it before it asks the user agent. */
class AgentSession private constructor() {
    companion object {
        @JvmField
        val INSTANCE = AgentSession()
    }
}
