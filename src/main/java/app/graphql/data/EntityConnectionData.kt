/*
 * Holds a typename and an ItemListData connection as a value object. Equality and hashing both
 * follow the two fields, and toString joins them with label strings kept in the companion. Those
 * labels are lateinit and are filled by initStrings when the companion first loads, so toString
 * can read them on any instance.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class EntityConnectionData(
    val typename: String,
    val entityConnection: ItemListData,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityConnectionData) return false
        if (typename != other.typename) return false
        if (entityConnection != other.entityConnection) return false
        return true
    }

    /**
     * This uses the usual 31-multiplier mix. With typename hash h and connection hash c the result
     * is 31*h + c, which stays consistent with equals because equals compares the same two fields.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + entityConnection.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder(toStringPrefix)
            .append(typename)
            .append(entityConnectionLabel)
            .append(entityConnection)
            .append(')')
            .toString()
    }

    companion object {
        lateinit var nullMessageTypename: String
        lateinit var toStringPrefix: String
        lateinit var nullMessageEntityConnection: String
        lateinit var entityConnectionLabel: String
        /**
         * Passing true makes the method call itself with false first, so the four assignments run
         * twice. Either way every label is set before toString reads it.
         */
        fun initStrings(obfuscated: Boolean) {
            if (obfuscated) { initStrings(false) }
            nullMessageTypename = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            nullMessageEntityConnection = IdAdapter.decryptString("")
            entityConnectionLabel = IdAdapter.decryptString("")
        }
        init {
            initStrings(false)
        }
    }
}
