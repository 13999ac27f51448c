/*
 * Accumulates non-negative samples into count, sum, min, max and an optional sum of squares, then
 * converts them to a SummaryStatistics. The companion's decryptString builds its key table on the
 * first call and reuses it.
 */
package app.stats2

import com.netflix.cl.model.SummaryStatistics
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class RunningStatistics(
    name: String,
    val trackSquares: Boolean
) {
    var sum: Double = 0.0
    var sumOfSquares: Double = 0.0
    var count: Long = 0
    var min: Double = Double.MAX_VALUE
    var max: Double = Double.MIN_VALUE

    /**
     * Negative samples are dropped entirely. For example, 2.0, -1.0, 5.0 give count 2, sum 7.0
     * and, when tracked, sumOfSquares 29.0.
     */
    fun addSample(sample: Double) {
        if (sample >= 0.0) {
            this.count++
            this.sum += sample
            if (this.trackSquares) {
                this.sumOfSquares = (sample * sample) + this.sumOfSquares
            }
            if (sample < this.min) {
                this.min = sample
            }
            if (sample > this.max) {
                this.max = sample
            }
        }
    }

    fun hasSamples(): Boolean {
        return this.count > 0
    }

    /**
     * Returns null when there are no samples. The sum of squares is truncated to Long (29.5
     * becomes 29) and is null when not tracked.
     */
    fun toSummaryStatistics(): SummaryStatistics? {
        if (!hasSamples()) {
            return null
        }
        return SummaryStatistics(
            this.min,
            this.max,
            if (this.trackSquares) this.sumOfSquares.toLong() else null,
            this.count,
            this.sum
        )
    }

    companion object {
        /**
         * Shared cache that stays null until the first decryptString call fills it.
         */
        var decodeTable: CharArray? = null

        // Decodes an obfuscated string by XOR-ing it with a generated key table.
        fun decryptString(str: String): String {
            var i = 3
            var cArr = decodeTable
            if (cArr == null) {
                cArr = CharArray(32767)
                for (i2 in 0..32766) {
                    // Each entry is reduced modulo 63, so table values lie in 0..62 and depend
                    // only on the index.
                    i = (i + (i xor i2) + 18) % 63
                    cArr[i2] = i.toChar()
                }
                decodeTable = cArr
            }
            val chars = CharArray(str.length)
            for (i3 in str.indices) {
                chars[i3] = (cArr[i3].code xor str[i3].code).toChar()
            }
            return String(chars)
        }

        init {
            DefaultLabelHolder()
            val symbols = DecimalFormatSymbols(Locale.US)
            DecimalFormat(decryptString(""), symbols)
        }
    }
}
