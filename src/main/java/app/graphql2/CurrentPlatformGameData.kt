/*
 * Wraps one nullable ngpCurrentPlatformGame as Apollo query data, with equality and hash taken
 * from that field alone. toString writes a prefix, the field and ')'. The companion fills the
 * prefix when the class loads, before any instance exists.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class CurrentPlatformGameData(val ngpCurrentPlatformGame: ReleaseSunsetInfo?) : Query.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CurrentPlatformGameData) {
            return false
        }
        if (ngpCurrentPlatformGame != other.ngpCurrentPlatformGame) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        // A null field hashes to 0, which matches equals treating two null fields as equal.
        return (ngpCurrentPlatformGame?.hashCode() ?: 0)
    }


    override fun toString(): String {
        return StringBuilder(toStringPrefix).append(ngpCurrentPlatformGame).append(')').toString()
    }

    companion object {

        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
