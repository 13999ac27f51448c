/*
 * Maps a raw string to the SyncState whose rawValue equals it exactly, falling back to UNKNOWN__
 * when none matches.
 */
package app.graphql.types

class EnumLookup {
    fun fromRawValue(rawValue: String): SyncState {
        return SyncState.values().find {
                it.rawValue == rawValue
            } ?: SyncState.UNKNOWN__
    }

    companion object {
        @JvmField
        val rawValueName = StringDecoder.decode("")
    }
}
