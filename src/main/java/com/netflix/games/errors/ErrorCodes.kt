/*
 * Maps the SDK's numeric error codes, grouped by area in nested constant objects, to message
 * strings. getErrorString matches a code against each constant and passes the matching encoded
 * literal through decodeErrorString. decodeErrorString builds an xor key table on its first call
 * and caches it in errorKeyTable. A code with no match comes back as its decimal text. The
 * leaderboard-not-found arm also reads the mutable stateCounter before it returns.
 */
package com.netflix.games.errors

import com.netflix.games.Api

@Api
public object ErrorCodes {
    @Api
    public object Common {
        /**
         * Common codes run from -1 to -9, and each other group keeps to its own band of thousands
         * (-1001 onward for blobs up to -5001 onward for achievements), so no two constants share
         * a value and the when in getErrorString has no overlapping arms.
         */
        public const val NOT_SUPPORTED: Int = -9
        public const val SERVICE_UNAVAILABLE: Int = -8
        public const val NETWORK: Int = -7
        public const val TIMEOUT: Int = -6
        public const val DISK_ACCESS: Int = -5
        public const val INTERRUPTED_BY_PLAYER_SWITCH: Int = -4
        public const val PLAYER_NOT_SELECTED: Int = -3
        public const val PLATFORM_NOT_INITIALIZED: Int = -2
        public const val INTERNAL: Int = -1
    }

    @Api
    public object Achievements {
        public const val ACHIEVEMENT_ARCHIVED: Int = -5002
        public const val ACHIEVEMENT_NOT_FOUND: Int = -5001
    }

    @Api
    public object Leaderboards {
        public const val LEADERBOARD_VERSION_NOT_FOUND: Int = -4005
        public const val LEADERBOARD_NON_RECURRING: Int = -4004
        public const val LEADERBOARD_PLAYER_ENTRY_NOT_FOUND: Int = -4003
        public const val LEADERBOARD_NAME_INVALID: Int = -4002
        public const val LEADERBOARD_NOT_FOUND: Int = -4001
    }

    @Api
    public object Profiles {
        public const val PREFERRED_LANGUAGE_INVALID: Int = -2004
        public const val PROFILE_UNAVAILABLE: Int = -2003
        public const val PROFILE_NOT_FOUND: Int = -2002
        public const val PROFILE_REQUEST_LIMIT_EXCEEDED: Int = -2001
    }

    @Api
    public object Stats {
        public const val STAT_ARCHIVED: Int = -3003
        public const val STAT_VALUE_NOT_FOUND: Int = -3002
        public const val STAT_NAME_NOT_FOUND: Int = -3001
    }

    @Api
    public object BlobStore {
        public const val BLOB_NAME_INVALID: Int = -1004
        public const val BLOB_SIZE_LIMIT_EXCEEDED: Int = -1003
        public const val BLOB_LIMIT_EXCEEDED: Int = -1002
        public const val BLOB_NAME_NOT_FOUND: Int = -1001
    }

    /**
     * Starts at 6197, one above the threshold checked in the leaderboard-not-found arm, so that
     * arm returns its decoded string directly unless something lowers this public field first.
     */
    @JvmField
    public var stateCounter: Int = 6197

    /**
     * A known code gets its decoded message; any other value takes the else arm, which returns
     * early with the number as text, e.g. 42 gives "42" and -10 gives "-10", and no decoding is
     * done for it.
     */
    public fun getErrorString(errorCode: Int): String {
        val ptResource: String = when (errorCode) {
            Common.NOT_SUPPORTED -> decodeErrorString("")
            Common.SERVICE_UNAVAILABLE -> decodeErrorString("")
            Common.NETWORK -> decodeErrorString("")
            Common.TIMEOUT -> decodeErrorString("")
            Common.DISK_ACCESS -> decodeErrorString("")
            Common.INTERRUPTED_BY_PLAYER_SWITCH -> decodeErrorString("")
            Common.PLAYER_NOT_SELECTED -> decodeErrorString("")
            Common.PLATFORM_NOT_INITIALIZED -> decodeErrorString("")
            Common.INTERNAL -> decodeErrorString("")
            Achievements.ACHIEVEMENT_ARCHIVED -> decodeErrorString("")
            Achievements.ACHIEVEMENT_NOT_FOUND -> decodeErrorString("")
            Leaderboards.LEADERBOARD_VERSION_NOT_FOUND -> decodeErrorString("")
            Leaderboards.LEADERBOARD_NON_RECURRING -> decodeErrorString("")
            Leaderboards.LEADERBOARD_PLAYER_ENTRY_NOT_FOUND -> decodeErrorString("")
            Leaderboards.LEADERBOARD_NAME_INVALID -> decodeErrorString("")
            Leaderboards.LEADERBOARD_NOT_FOUND -> {
                val s = decodeErrorString("")
                if (stateCounter <= 6196) {
                    while (true) {
                        val counter = stateCounter
                        val probe = counter + 377
                        if (probe != 81) {
                            if (probe != 113) {
                                if (probe != 199) {
                                    if (probe != 359) {
                                        continue
                                    }
                                    stateCounter = counter + counter shr 80 shr 28
                                }
                                while (true) {
                                    stateCounter = (stateCounter % 6 shr 8) * 74
                                }
                            }
                            stateCounter = counter + counter shr 1
                            return s
                        }
                        stateCounter = (counter % 82 shr 44) % 65
                    }
                }
                // Reached when the stateCounter check fails, which makes this arm return the
                // decoded string just as the other arms do.
                s
            }
            Profiles.PREFERRED_LANGUAGE_INVALID -> decodeErrorString("")
            Profiles.PROFILE_UNAVAILABLE -> decodeErrorString("")
            Profiles.PROFILE_NOT_FOUND -> decodeErrorString("")
            Profiles.PROFILE_REQUEST_LIMIT_EXCEEDED -> decodeErrorString("")
            Stats.STAT_ARCHIVED -> decodeErrorString("")
            Stats.STAT_VALUE_NOT_FOUND -> decodeErrorString("")
            Stats.STAT_NAME_NOT_FOUND -> decodeErrorString("")
            BlobStore.BLOB_NAME_INVALID -> decodeErrorString("")
            BlobStore.BLOB_SIZE_LIMIT_EXCEEDED -> decodeErrorString("")
            BlobStore.BLOB_LIMIT_EXCEEDED -> decodeErrorString("")
            BlobStore.BLOB_NAME_NOT_FOUND -> decodeErrorString("")
            else -> return "$errorCode"
        }
        return ptResource
    }

    @JvmField
    public var errorKeyTable: CharArray? = null

    // Decodes an obfuscated string with a lazily generated key table.
    @JvmStatic
    public fun decodeErrorString(enc: String): String {
        // The table is created only when errorKeyTable is null and is stored before it is filled,
        // so later calls reuse the same array.
        var table = errorKeyTable
        if (table == null) {
            val size = 32767
            table = CharArray(size)
            errorKeyTable = table
            var state = 3
            var i = 0
            while (i < size) {
                // The step constant here is 69, while the repository and SDK decoders use 118 and
                // 119, so the first entry already differs (12 here) and the three tables are not
                // the same.
                state = (state + (state xor i) + 69) % 63
                table[i] = state.toChar()
                i++
            }
        }
        val chars = enc.toCharArray()
        val out = CharArray(enc.length)
        var i = 0
        while (i < enc.length) {
            // Each char is the table entry at the same index xor the input char, since out[i]
            // starts at zero; strings longer than 32767 chars throw an index error.
            out[i] = ((table[i].toInt() xor chars[i].toInt()) + out[i].toInt()).toChar()
            i++
        }
        return String(out)
    }
}
