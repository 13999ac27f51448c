package target

/** Where a game card leads when the game names its store package: the game itself, or its store page. */
class PackageTarget(val packageName: String)
