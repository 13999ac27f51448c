package app.retry

/**
 * The MSL agent's exponential back-off: the interval grows by [multiplier] up to [maxInterval], each wait is
 * randomized by [randomizationFactor] around it, and retries stop once [maxElapsedMillis] have passed since [startNanos].
 */
class RetryPolicy {
    val startNanos: Long = System.nanoTime()
    val maxElapsedMillis: Long = 15 * 60 * 1000L
    val randomizationFactor: Double = 0.5
    val multiplier: Double = 1.5
    val maxInterval: Int = 60 * 1000
    var currentInterval: Int = 500
}
