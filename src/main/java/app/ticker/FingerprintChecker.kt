/*
 * A self-rescheduling Runnable: each run ticks the owning timer and then reposts itself on the
 * owner host's handler after owner.intervalMs. This forms the loop that AbstractTimer.start begins
 * and stop cancels.
 */
package app.ticker

import android.os.Build
import android.text.TextUtils
import session.HandlerHolder2

class FingerprintChecker(
  val owner: AbstractTimer
) : Runnable {
  override fun run() {
    // The thread is only checked when the build fingerprint differs from the expected one.
    if (!TextUtils.equals(expectedFingerprint, Build.FINGERPRINT)) {
      ThreadGuard.assertMainThread()
    }

    // Ticks before reposting, so an exception from tick ends the loop.
    owner.tick()

    with(owner.host) {
      (this as HandlerHolder2).handler.postDelayed(this@FingerprintChecker, owner.intervalMs)
    }
  }

  companion object {
    lateinit var expectedFingerprint: String

    init {
      initFingerprint(false)
    }

    fun initFingerprint(again: Boolean) {
      if (again) {
        initFingerprint(false)
      }

      expectedFingerprint = TimerTag.decodeString("")
    }
  }
}
