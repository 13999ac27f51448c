package app.provider

/** The MSL agent's string table; its strings go through [NullMessages.decode]. No member is called. */
interface StringTable
