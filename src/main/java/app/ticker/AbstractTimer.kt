/*
 * Collects named numeric samples into per-label running statistics and drives periodic ticks
 * through the host's handler. start posts a FingerprintChecker, which calls tick and reposts
 * itself every intervalMs until stop removes it. The sample and reset paths assert the main thread
 * unless the build fingerprint matches a decoded tag.
 */
package app.ticker

import android.os.Build
import android.text.TextUtils
import app.stats2.RunningStatistics
import memory.TimerCore
import sampling.DataStore
import sampling.SampleConfig
import session.HandlerHolder
import session.HandlerHolder2

abstract class AbstractTimer(
  dataStore: DataStore,
  sampleConfig: SampleConfig?,
  val host: HandlerHolder,
  val intervalMs: Long
) : TimerCore(dataStore, sampleConfig) {
  /**
   * Insertion order is kept, so snapshot lists labels in the order their first samples arrived.
   */
  val trackers = LinkedHashMap<String, RunningStatistics>()

  val ticker = FingerprintChecker(this)

  /**
   * After the thread check, the first sample for a label creates and stores its tracker; later
   * samples for that label accumulate into the same object.
   */
  fun addSample(
    label: String,
    value: Double
  ) {
    if (!TextUtils.equals(TimerTag.decodeString(""), Build.FINGERPRINT)) {
      ThreadGuard.assertMainThread()

    }
    (trackers[label] ?: RunningStatistics(label, false).also { trackers[label] = it }).addSample(value)
  }

  override fun hasSamples(): Boolean = trackers.any { it.value.hasSamples() }

  override fun start() {
    var running = running
    if (!running) {
      this@AbstractTimer.running = true

      // Posts with no delay, so the first tick runs at once; the running flag keeps a repeated
      // start from queueing a second ticker.
      with(host) {
        (this as HandlerHolder2).handler.post(ticker)
      }
    }
  }

  override fun stop() {
    var running = running
    if (running) {
      this@AbstractTimer.running = false
    }

    // Callbacks are removed even when the timer was not running, so any pending tick is dropped.
    with(host) {
      (this as HandlerHolder2).handler.removeCallbacks(ticker)
    }
  }

  override fun reset() {
    if (!TextUtils.equals(TimerTag.decodeString(""), Build.FINGERPRINT)) {
      ThreadGuard.assertMainThread()

    }
    // Zeroes each tracker in place rather than removing it, so labels and their order survive a
    // reset.
    trackers.forEach {
      val stats = it.value
      stats.sum = 0.0
      stats.count = 0L
      stats.min = Double.MAX_VALUE
      stats.max = Double.MIN_VALUE
    }
  }

  override fun snapshot(): LinkedHashMap<String, Any> {
    val result = LinkedHashMap<String, Any>()

    trackers.forEach { tracker ->
      if (tracker.value.hasSamples()) {
        result[tracker.key] = tracker.value.toSummaryStatistics()!!
        // Opaque state update; timerState starts at 0x11c7, so this block is skipped.
        if ((timerState xor 0x11c7) != 0) {
          while (true) {
            val state = timerState
            val probe = state + 26
            if (probe != 64) {
              if (probe == 245) {
                timerState = state * 74
              } else {
                if (probe != 72) {
                  if (probe != 401) continue
                  timerState = (state % 83 + state) shr 2
                }
                while (true) {
                  timerState *= 19
                }
              }
            }
            timerState = timerState shr 80
          }
        }
      }
    }

    return result
  }

  companion object {
    var timerState: Int = 4551
  }
}
