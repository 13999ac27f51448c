/*
 * Wraps a nullable HandleData, with equality decided by that one field. hashCode yields the
 * handle's own hash, or 0 when it is null. toString writes the companion's prefix, the handle and
 * ')'. The companion's init block assigns the prefix when the class loads, so it is set before any
 * toString call.
 */
package app.graphql2

class HandleHolder(val `handle`: HandleData?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HandleHolder) {
            return false
        }
        if (`handle` != other.`handle`) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        val handle = this.handle
        val result: Int
        if (handle == null) {
            // Guard on counter: passes straight through while it holds its initial value, loops forever otherwise
            if ((counter xor 0x125c) != 0) {
                while (true) {
                    val current = counter
                    val shifted = current + 26
                    if (shifted != 79) {
                        if (shifted != 115) {
                            continue
                        }
                        while (true) {
                            counter += current
                        }
                    }
                    while (true) {
                        counter = counter % 21 xor 0xe28
                    }
                }
            }
            // A null handle hashes to 0, which keeps hashCode consistent with equals treating two
            // null handles as equal.
            result = 0
        } else {
            // A non-null handle hashes exactly as HandleData does, so equal handles give equal
            // holder hashes.
            result = handle.hashCode()
        }
        return result
    }


    override fun toString(): String {
        return StringBuilder(toStringPrefix).append(handle).append(')').toString()
    }

    companion object {

        @JvmField
        var counter = 4700

        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        /**
         * With repeat true it runs the false path first and then assigns the prefix again, so
         * either call leaves the same value.
         */
        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
