/*
 * Holds a required id and an optional package name, with equality and hashing over both and a
 * toString built from labels obtained through IdAdapter.decryptString.
 */
package app.graphql.data

class PackageIdentity(
    val id: String,
    val packageName: String?
) {
    companion object {
        lateinit var toStringPrefix: String
        lateinit var idParamName: String
        lateinit var toStringSeparator: String

        init {
            initConstants(false)
        }
        @JvmStatic
        fun initConstants(reinit: Boolean) {
            // With reinit true, the nested call assigns every label and this call then assigns
            // them again; the nested call passes false, so the recursion stops after one level.
            if (reinit) {
                initConstants(false)
            }
            toStringPrefix = IdAdapter.decryptString("")
            idParamName = IdAdapter.decryptString("")

            toStringSeparator = IdAdapter.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageIdentity) return false

        if (id != other.id) return false
        if (packageName != other.packageName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null packageName adds 0, so id "a" with no package name hashes to 31 * 97 = 3007.
        result = 31 * result + (packageName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return toStringPrefix + id + toStringSeparator + packageName + ')'
    }
}
