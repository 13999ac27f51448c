package target

/** Where a game card leads when the game names no store package: the game details page. */
object NullMessages
