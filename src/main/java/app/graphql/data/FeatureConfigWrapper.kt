/*
 * Pairs a __typename string with two optional members, a configuration holder and a status reason,
 * and gives it value equality over all three. Either member may be null on its own; equals,
 * hashCode and toString treat a null member as an ordinary value rather than failing.
 */
package app.graphql.data

class FeatureConfigWrapper(
    val __typename: String,
    val onUPIConfiguration: ConfigurationHolder?,
    val onFeatureUnavailable: StatusReason?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureConfigWrapper) return false
        if (__typename != other.__typename) return false
        if (onUPIConfiguration != other.onUPIConfiguration) return false
        if (onFeatureUnavailable != other.onFeatureUnavailable) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field, so field
        // order matters; null members add 0, e.g. both null gives 31 * 31 * __typename.hashCode().
        var result = __typename.hashCode()
        result = 31 * result + (onUPIConfiguration?.hashCode() ?: 0)
        result = 31 * result + (onFeatureUnavailable?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes the typename and both members in declaration order, separated by companion strings
     * and closed with ')'.
     */
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(__typename)
        append(typenameName)
        append(onUPIConfiguration)
        append(toStringSeparator)
        append(onFeatureUnavailable)
        append(')')
    }


    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var typenameName: String
        private lateinit var toStringSeparator: String
        private lateinit var typenameParamName: String

        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringPrefix = IdAdapter.decryptString("");
            typenameName = IdAdapter.decryptString("");
            toStringSeparator = IdAdapter.decryptString("");
            typenameParamName = IdAdapter.decryptString("");

        }
    }}
