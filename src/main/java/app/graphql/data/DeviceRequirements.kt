/*
 * Holds device and package requirements as a value object: equality and hashing compare all six
 * properties, and toString joins them with labels kept in the companion. The labels are filled
 * when the companion is first initialised, which happens before toString can read them.
 */
package app.graphql.data

class DeviceRequirements(val minMemoryGb: Int?, val minSdkVersion: Int?, val packageSizeInMb: Int?, val numProcessors: Int?, val packageName: String, val appStoreUrl: String?) {
    /**
     * String concatenation prints a null property as the text null, so absent values still appear
     * between their labels.
     */
    override fun toString(): String { return prefix + this.minMemoryGb + minSdkLabel + minSdkVersion + packageSizeLabel + packageSizeInMb + numProcessorsLabel + numProcessors + packageNameLabel + packageName + appStoreUrlLabel + appStoreUrl + ')' }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceRequirements) return false
        if (minMemoryGb != other.minMemoryGb) return false
        if (minSdkVersion != other.minSdkVersion) return false
        if (packageSizeInMb != other.packageSizeInMb) return false
        if (numProcessors != other.numProcessors) return false
        if (packageName != other.packageName) return false
        if (appStoreUrl != other.appStoreUrl) return false
        return true
    }
    override fun hashCode(): Int {
        var res: Int
        // Uses the usual 31-multiplier combination with 0 for nulls; for example, with all four
        // Ints and appStoreUrl null and packageName hashing to h, the result is 31 * h.
        res = (31 * (((((minMemoryGb?.hashCode() ?: 0) * 31) + (minSdkVersion?.hashCode() ?: 0)) * 31) + (packageSizeInMb?.hashCode() ?: 0))) + (numProcessors?.hashCode() ?: 0)
        res = (31 * res) + packageName.hashCode()
        res = (31 * res) + (appStoreUrl?.hashCode() ?: 0)
        return res
    }

    companion object {
        lateinit var packageSizeLabel: String

        lateinit var numProcessorsLabel: String

        lateinit var prefix: String

        lateinit var packageNameLabel: String

        lateinit var appStoreUrlLabel: String

        lateinit var minSdkLabel: String

        lateinit var packageNameMessage: String

        init { initStrings(false) }

        fun initStrings(notCalledFromClinit: Boolean) {
            // Passing true first runs the false path, so every label is assigned twice; reading a
            // lateinit label before any assignment would throw
            // UninitializedPropertyAccessException.
            if (notCalledFromClinit) initStrings(false)
            packageSizeLabel = IdAdapter.decryptString("")
            numProcessorsLabel = IdAdapter.decryptString("")
            prefix = IdAdapter.decryptString("")
            packageNameLabel = IdAdapter.decryptString("")
            appStoreUrlLabel = IdAdapter.decryptString("")
            minSdkLabel = IdAdapter.decryptString("")
            packageNameMessage = IdAdapter.decryptString("")
        }
    }
}
