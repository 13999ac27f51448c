/*
 * Holds five Optional values of mixed types and gives them value-based equality, hashing and a
 * labelled text form. equals and hashCode use the fields in the same order, so equal instances
 * always hash alike. The companion's lateinit label strings must be assigned by initStrings, which
 * the init block runs at class initialization, before toString reads them.
 */
package app.graphql.types

import text.ToStringHelper
import com.apollographql.apollo3.api.Optional

@Suppress("NewApi", "PrivatePropertyName")
class OptionalFieldsFive(
    val firstValue: Optional<LocaleEnum>,
    val secondValue: Optional<String?>,
    val thirdValue: Optional<List<String?>?>,
    val fourthValue: Optional<StringPairInput?>,
    val fifthValue: Optional<String?>
) {
    /**
     * An Absent field never equals a Present one, even a Present holding null. Lists in thirdValue
     * compare element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OptionalFieldsFive) return false

        if (firstValue != other.firstValue) return false
        if (secondValue != other.secondValue) return false
        if (thirdValue != other.thirdValue) return false
        if (fourthValue != other.fourthValue) return false
        if (fifthValue != other.fifthValue) return false

        return true
    }

    /**
     * Folds the five field hashes with the usual multiplier of 31. For example, if each field
     * hashed to 2, the result after two fields would be 31*2+2 = 64. Overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = firstValue.hashCode()
        result = 31 * result + secondValue.hashCode()
        result = 31 * result + thirdValue.hashCode()
        result = 31 * result + fourthValue.hashCode()
        result = 31 * result + fifthValue.hashCode()
        return result
    }

    /**
     * Appends the prefix and firstValue, then a label and a value for the second through fourth
     * fields, then fifthValueLabel. fifthValue and ')' are passed with the builder to
     * ToStringHelper.appendAndClose.
     */
    override fun toString() = ToStringHelper.appendAndClose(StringBuilder(toStringPrefix).append(firstValue).append(secondValueLabel).append(secondValue).append(thirdValueLabel).append(thirdValue).append(fourthValueLabel).append(fourthValue).append(fifthValueLabel), fifthValue, ')')

    companion object {
        lateinit var fifthValueLabel: String
        lateinit var fourthValueLabel: String
        lateinit var thirdValueParamName: String
        lateinit var secondValueParamName: String
        lateinit var secondValueLabel: String
        lateinit var fifthValueParamName: String
        lateinit var toStringPrefix: String
        lateinit var thirdValueLabel: String
        lateinit var fourthValueParamName: String
        lateinit var firstValueParamName: String

        init {
            initStrings(false)
        }

        // When always is true, the nested call with false assigns every string first and this call
        // assigns them all again. Otherwise each string is assigned once.
        @JvmStatic
        fun initStrings(always: Boolean) {
            if (always) initStrings(false)
            fifthValueLabel = StringDecoder.decode("")
            fourthValueLabel = StringDecoder.decode("")
            thirdValueParamName = StringDecoder.decode("")
            secondValueParamName = StringDecoder.decode("")
            secondValueLabel = StringDecoder.decode("")
            fifthValueParamName = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
            thirdValueLabel = StringDecoder.decode("")
            fourthValueParamName = StringDecoder.decode("")
            firstValueParamName = StringDecoder.decode("")
        }
    }
}
