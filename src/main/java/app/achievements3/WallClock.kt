package app.achievements3

// The wall-clock time (milliseconds) that the unlock engine stamps on an entry it changes.
object WallClock {
    fun now(): Long = System.currentTimeMillis()
}
