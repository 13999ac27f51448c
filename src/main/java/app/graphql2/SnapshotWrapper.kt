/*
 * Pairs a GraphQL type name with a non-null ItemFragment4 snapshot, giving value equality and
 * hashing over both fields. Its toString joins them with a prefix and a separator that the
 * companion fills when the class initializes.
 */
package app.graphql2

import app.graphql.data.ItemFragment4

class SnapshotWrapper(
    val __typename: String,
    val snapshot: ItemFragment4
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnapshotWrapper) return false

        if (__typename != other.__typename) return false
        // The snapshot is compared with ItemFragment4's own equals and is never null here.
        if (snapshot != other.snapshot) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, a type-name hash of 3 and a snapshot hash of 7 give 3*31+7 = 100.
        val result = __typename.hashCode() * 31
        return snapshot.hashCode() + result
    }

    override fun toString(): String {
        // The output is the prefix, the type name, the separator, the snapshot's toString, then
        // ')'.
        return StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(snapshot).append(')').toString()
    }

    companion object {
        lateinit var toStringPrefix: String
        lateinit var toStringSeparator: String
        lateinit var snapshotMessage: String
        lateinit var typenameMessage: String

        init {
            // Assigns the lateinit strings once at class initialization so toString never reads
            // them unset.
            initStrings(false)
        }

        // Decodes the string constants of this class; with repeat set it decodes them once more first.
        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
            toStringSeparator = UserSummary.decodeString("")
            snapshotMessage = UserSummary.decodeString("")
            typenameMessage = UserSummary.decodeString("")
        }
    }
}
