package reporting

/** The client-log side of the profile gate's error logger. */
class ClEventLogger
