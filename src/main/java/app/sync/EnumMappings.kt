package app.sync

import app.graphql.types.EnumTypes

/**
 * The `when` mapping of the post-login navigation to its cases (1: primary, 2: secondary). The enum has only
 * its unknown value here, which maps to no case.
 */
object EnumMappings {
    @JvmField
    val `$EnumSwitchMapping$1`: IntArray = IntArray(EnumTypes.values().size)
}
