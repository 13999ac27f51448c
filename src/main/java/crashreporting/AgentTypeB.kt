package crashreporting

/** The crash reporter that the agents and the crash-reporting API leave their records with. */
interface AgentTypeB {
    fun addAttribute(key: String, value: String)

    fun leaveBreadcrumb(breadcrumb: String)

    fun logHandledException(e: Throwable)
}
