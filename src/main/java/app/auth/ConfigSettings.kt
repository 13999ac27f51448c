package app.auth

/**
 * The config agent's view of the signed-in account and the running game.
 */
interface ConfigSettings : ConfigAgent {
    fun accountId(): String?

    val currentGameId: String?

    fun currentLanguage(): String

    /** The access check (token, expiry, NGP access), built by the config agent. */
    val authModule: AuthCheckModule?
}
