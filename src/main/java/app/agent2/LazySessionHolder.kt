package app.agent2

/** The logging agent as the platform and the profile services find it: it holds the client-log sender. */
interface LazySessionHolder {
    val session: LogEventSender
}
