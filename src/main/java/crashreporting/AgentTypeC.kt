package crashreporting

/** Holds the process's one crash reporter. */
object AgentTypeC {
    private val instance: AgentTypeB = BacktraceCrashReporter()

    @JvmStatic
    fun getInstance(): AgentTypeB = instance
}
