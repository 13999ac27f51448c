/*
 * Keeps the suspended state of awaitActivity and provides a shared string decoder. On resumption,
 * the continuation stores the incoming value, flags its label and calls awaitActivity again with
 * itself. The companion's decode maps each character through a key table of 32767 entries, which
 * is built on first use, and it also holds the counter that other objects set.
 */
package app.activity

import app.games.GameSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(private val source: GameSource, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    var firstSaved: Any? = null
    var secondSaved: Any? = null
    var input: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        input = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit, so the lower bits survive; for example,
        // label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        // This same object is passed back and carries input, label and the two saved fields.
        return source.awaitActivity(null, this)
    }

    companion object {
        private var keyTable: CharArray? = null
        var counter: Int = 7666

        // Reverses a position-dependent XOR against a lazily built key table.
        fun decode(encodedSource: String): String {
            if (keyTable == null) {
                keyTable = CharArray(0x7fff)
                var seed = 3
                for (i in keyTable!!.indices) {
                    // Each entry depends on the previous entry and on its index, and % 63 keeps
                    // every entry in 0..62.
                    seed = (seed + (seed xor i) + 42) % 63
                    keyTable!![i] = seed.toChar()
                }
            }

            val decoded = CharArray(encodedSource.length)
            val encodedChars = encodedSource.toCharArray()

            var index = 0
            while (index < encodedSource.length) {
                decoded[index] =
                    (decoded[index].code + (keyTable!![index].code xor encodedChars[index].code)).toChar()
                index++
                // Only entered when counter has been lowered below its initial value.
                if (counter <= 7665) {
                    while (true) {
                        val current = counter
                        val shifted = current + 65
                        if (shifted != 4) {
                            if (shifted != 8) {
                                if (shifted != 61) {
                                    continue
                                }
                                break
                            }
                        } else {
                            counter = current * 1440
                        }
                        counter = counter + current xor 0x1052
                        break
                    }
                    while (true) {
                        counter = counter shr 102
                    }
                }
            }

            return String(decoded)
        }
    }
}
