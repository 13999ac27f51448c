/*
 * Holds decoded thread-name strings and a check that the caller runs on the thread with the
 * expected name.
 */
package app.ticker

public abstract class ThreadGuard {
  companion object {
    lateinit var nameLabel: String

    lateinit var suffix: String

    lateinit var prefix: String

    lateinit var mainThreadName: String

    init {
      initStrings(false)
    }

    fun initStrings(again: Boolean) {
      if (again) {
        initStrings(false)
      }

      prefix = TimerTag.decodeString("")
      mainThreadName = TimerTag.decodeString("")
      suffix = TimerTag.decodeString("")
      nameLabel = TimerTag.decodeString("")
    }

    public fun assertMainThread() {
      // Compares by thread name only; on a mismatch the message is the prefix, then the current
      // thread's name, then the suffix.
      if (mainThreadName != Thread.currentThread().name) {
        throw IllegalStateException(StringBuilder(prefix).append(Thread.currentThread().name)
            .append(suffix).toString().toString())
      }
    }
  }
}
