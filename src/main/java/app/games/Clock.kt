package app.games

import android.os.SystemClock

/** The clock that start times are taken from; they are measured against [SystemClock.elapsedRealtime]. */
object Clock {
    @JvmStatic
    fun now(): Long = SystemClock.elapsedRealtime()
}
