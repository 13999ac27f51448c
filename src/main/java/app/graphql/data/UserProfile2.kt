/*
 * Pairs a GraphQL typename with a required FragmentData of profile fields; equality and hashing
 * cover both, and toString joins them between labels obtained from IdAdapter.decryptString.
 */
package app.graphql.data

class UserProfile2(
    val __typename: String,
    val profileFields: FragmentData
) {
    companion object {
        lateinit var toStringPrefix: String
        lateinit var profileFieldsName: String
        lateinit var toStringSeparator: String
        lateinit var typenameName: String
        init {
            initConstants(false)
        }
        @JvmStatic
        fun initConstants(reinit: Boolean) {
            // Passing true runs the assignments twice, once in the nested false call and once
            // after it returns.
            if (reinit) {
                initConstants(false)
            }
            toStringPrefix = IdAdapter.decryptString("")
            profileFieldsName = IdAdapter.decryptString("")
            toStringSeparator = IdAdapter.decryptString("")
            typenameName = IdAdapter.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile2) return false

        return __typename == other.__typename && profileFields == other.profileFields
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // profileFields is non-null, so no null branch is needed: the typename hash times 31 plus
        // the fragment's hash gives the result.
        result = 31 * result + profileFields.hashCode()
        return result
    }

    override fun toString(): String {
        return toStringPrefix + __typename + toStringSeparator + profileFields + ')'
    }
}
