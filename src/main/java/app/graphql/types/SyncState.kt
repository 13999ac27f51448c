/*
 * Enum of four sync states, each carrying a decoded raw value.
 */
package app.graphql.types

enum class SyncState(val rawValue: String) {
    INITIAL(StringDecoder.decode("")),
    NEWER(StringDecoder.decode("")),
    UNCHANGED(StringDecoder.decode("")),
    UNKNOWN__(StringDecoder.decode(""))
}
