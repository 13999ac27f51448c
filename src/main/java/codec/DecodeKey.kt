package codec

/** Keys that [StringDecoder.fromKeyValue] looks up by value; an unknown value gives [DEFAULT]. */
enum class DecodeKey(val key: Int) {
    DEFAULT(0)
}
