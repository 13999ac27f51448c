package app.agent

/**
 * The registry of the platform's agents.
 */
interface ServiceMap {
    fun <T> findAgent(c: Class<T>): T?
}
