package app.achievements3

// The wall-clock time (milliseconds) that the unlock engine stamps on an entry it changes.
object FragmentItemAdapter {
    fun now(): Long = System.currentTimeMillis()
}
