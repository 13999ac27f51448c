/*
 * Holds a cursor with an optional AppIconTreatment node. Equality and hashing compare both fields
 * by value. The text form uses strings that the companion fills in when it first loads.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class Edge(
    val cursor: kotlin.String,
    val node: AppIconTreatment?
) {
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is Edge) return false
        if (cursor != other.cursor) return false
        if (node != other.node) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = cursor.hashCode()
        // A null node adds 0, so edges with equal cursors and null nodes hash alike.
        result = 31 * result + (node?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String =
        "$toStringPrefix$cursor$toStringSeparator$node)"

    companion object {
        lateinit var toStringPrefix: String

        lateinit var cursorName: String

        lateinit var toStringSeparator: String
        /**
         * With reinit true, the nested call assigns the three strings and they are then assigned
         * again; either way all three are set on return.
         */
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringPrefix = IdAdapter.decryptString("")
            cursorName = IdAdapter.decryptString("")
            toStringSeparator = IdAdapter.decryptString("")
        }

        init {
            initStrings(false)
        }
    }
}
