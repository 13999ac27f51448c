package reporting

/** The profile gate's error logger, over the client log. */
class ErrorLogger(val eventLogger: ClEventLogger)
