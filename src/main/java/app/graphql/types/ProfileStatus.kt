/*
 * safeValueOf scans values() for the first constant whose rawValue equals the input, else returns
 * UNKNOWN__; as that is the sole constant, every input yields UNKNOWN__.
 */
package app.graphql.types

enum class ProfileStatus(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""));

    companion object {
        fun safeValueOf(rawValue: String): ProfileStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
