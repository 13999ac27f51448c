/*
 * Each of the eight constants carries a raw string decoded when the enum initializes. Their
 * declaration order fixes the ordinals and the order of values(): USE_BASE is 0 and UNKNOWN__ is
 * 7, so reordering them changes both. The companion EnumType takes a decoded name and an empty
 * list, not these constants.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ReleaseStatus(val rawValue: String) {
    USE_BASE(StringDecoder.decode("")),
    REGISTERED(StringDecoder.decode("")),
    LEGACY(StringDecoder.decode("")),
    CURRENT_CHOICE(StringDecoder.decode("")),
    DEPRECATED(StringDecoder.decode("")),
    NEVER_RELEASED(StringDecoder.decode("")),
    UNKNOWN__AlphaType(StringDecoder.decode("")),
    UNKNOWN__(StringDecoder.decode(""));

    companion object {
        val type: EnumType = EnumType(StringDecoder.decode(""), emptyList())
    }
}
