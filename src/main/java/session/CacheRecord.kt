package session

import android.os.SystemClock

/** A request's record in the network monitor: its tags and its timed events. */
class CacheRecord(val kind: Int) {
    val tags = ArrayList<String>()
    val events = ArrayList<Pair<String, Long>>()

    @Synchronized
    fun addTag(tag: String) {
        tags += tag
    }

    @Synchronized
    fun addEvent(name: String) {
        events += name to SystemClock.elapsedRealtime()
    }
}
