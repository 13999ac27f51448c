/*
 * Value object pairing a typename with two optional actions, a PackageRef and a TypenameCarrier.
 * equals, hashCode and toString all go over the same three fields in declaration order. toString
 * draws its labels from companion strings that initStrings sets up once.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class NavigationActionsData(
    val typename: String,
    val appStoreAction: PackageRef?,
    val netflixAppAction: TypenameCarrier?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationActionsData) return false
        if (typename != other.typename) return false
        if (appStoreAction != other.appStoreAction) return false
        if (netflixAppAction != other.netflixAppAction) return false
        return true
    }

    /**
     * Both actions are nullable, and in Kotlin hashCode on a null reference gives 0. With typename
     * hash h and both actions null, the result is 31*31*h, that is 961*h.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + appStoreAction.hashCode()
        result = 31 * result + netflixAppAction.hashCode()
        return result
    }

    /**
     * The output is the prefix and the typename, then each label followed by its value, closed by
     * ')'. A null action appends the text null.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix)
            .append(typename)
            .append(appStoreActionLabel)
            .append(appStoreAction)
            .append(netflixAppActionLabel)
            .append(netflixAppAction)
            .append(')')
            .toString()
    }

    companion object {
        lateinit var appStoreActionLabel: String
        lateinit var netflixAppActionLabel: String
        lateinit var nullMessageTypename: String
        lateinit var toStringPrefix: String
        fun initStrings(obfuscated: Boolean) {
            if (obfuscated) { initStrings(false) }
            appStoreActionLabel = IdAdapter.decryptString("")
            netflixAppActionLabel = IdAdapter.decryptString("")
            nullMessageTypename = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
        }
        init {
            initStrings(false)
        }
    }
}
