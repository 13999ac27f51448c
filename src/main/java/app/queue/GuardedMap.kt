/*
 * Wraps an insertion-ordered map of string keys so that every read and write happens while one
 * coroutine Mutex is held. Suspending callers on different coroutines can therefore share one
 * instance. Each method holds the lock for a single operation only, so a get followed by a put
 * does not form one atomic step.
 */
package app.queue

import app.support.StringDecoder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GuardedMap {
    companion object {

        private lateinit var errorMessage: String
        var checkValue: Int = 5334

        /**
         * With autoInit true it first calls itself with false, so errorMessage is assigned twice;
         * either way it ends up assigned.
         */
        fun initErrorText(autoInit: Boolean) {
            if (autoInit) {
                initErrorText(false)
            }
            errorMessage = StringDecoder.decode("")
        }

        /**
         * Runs on first use of the companion, so errorMessage is set before anything can read it.
         */
        init {
            initErrorText(false)
        }
    }


    /**
     * Insertion order is kept, and putting an existing key again keeps that key's original
     * position.
     */
    private val entries = LinkedHashMap<String, Any>()
    private val lock = Mutex()


    suspend fun put(key: String, value: Any) {
        lock.withLock {
            entries[key] = value
        }
    }

    suspend fun get(key: String): Any? = lock.withLock {
        entries[key]
    }

    suspend fun remove(key: String): Any? = lock.withLock {
        val removed = entries.remove(key)
        return@withLock removed
    }

    suspend fun keys(): Set<String> {
        // toSet copies the keys while the lock is held, so callers can iterate the result after
        // release without seeing later writes.
        return lock.withLock {
            return@withLock entries.keys.toSet()
        }
    }

    suspend fun size(): Int {
        return lock.withLock {
            val size = entries.size
            return@withLock size
        }
    }

    suspend fun lookup(key: String): Any? = lock.withLock {
        return@withLock entries[key]
    }
}
