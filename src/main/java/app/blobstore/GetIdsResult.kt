/*
 * Holds the result of listing player blob ids. Its companion turns an encoded string back into
 * text by XORing each character with a key table that is built on first use.
 */
package app.blobstore

/** Outcome of listing player blobs; [slotIds] is empty on failure. */
class GetIdsResult(
    @JvmField val slotIds: List<String>,
    status: BlobStatus,
    errorDescription: String? = null,
) : BlobResult(status, errorDescription) {
    companion object {
        /**
         * The first decode call fills this table and later calls reuse it. Each entry is derived
         * from the entry before it.
         */
        private var xorKeyTable: CharArray? = null
        fun decode(enc: String): String {
            if (xorKeyTable == null) {
                var t = 3
                xorKeyTable = CharArray(0x7fff)
                for (i in 0..0x7fff - 1) {
                    xorKeyTable!![i] = ((t + (t xor i) + 76) % 63).toChar()
                    t = xorKeyTable!![i].code
                }
            }
            val chars: CharArray = CharArray(enc.length)
            val encChars: CharArray = enc.toCharArray()
            for (x in chars.indices) {
                // Each output char is the input char XORed with the table entry at the same index,
                // so the output has the input's length.
                chars[x] += (xorKeyTable!![x].code xor encChars[x].code)
            }
            return String(chars)
        }
    }
}
