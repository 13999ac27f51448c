/*
 * Creates threads named with a shared decoded prefix followed by a per-factory counter that starts
 * at 1. Each factory numbers its own threads 1, 2, 3 and so on, and the counter is atomic, so
 * concurrent calls never get the same suffix.
 */
package app.agent2

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory : ThreadFactory {

    companion object {
        private lateinit var threadNamePrefix: String

        init {
            initThreadNamePrefix(false)
        }

        private fun initThreadNamePrefix(retry: Boolean) {
            if (retry) {
                initThreadNamePrefix(false)
            }
            threadNamePrefix = LogEventSender.decode("")
        }
    }

    private val threadCount = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, StringBuilder(threadNamePrefix).append(threadCount.getAndIncrement()).toString())
    }
}
