/*
 * Holds eight Optional<String?> values and gives them value-based equality, hashing and a labelled
 * text form. equals and hashCode walk all eight fields in the same order, so two instances that
 * compare equal always hash alike. toString interleaves label strings from the companion with the
 * field values. The companion's strings are lateinit and are filled by initStrings, which the
 * companion's init block runs when the class is first initialized, so they are set before any
 * toString call can read them.
 */
package app.graphql.types

import text.ToStringHelper
import com.apollographql.apollo3.api.Optional

@Suppress("NewApi", "PrivatePropertyName")
class DetailsData2(
    val firstValue: Optional<String?>,
    val secondValue: Optional<String?>,
    val thirdValue: Optional<String?>,
    val fourthValue: Optional<String?>,
    val fifthValue: Optional<String?>,
    val sixthValue: Optional<String?>,
    val seventhValue: Optional<String?>,
    val eighthValue: Optional<String?>
) {
    /**
     * Compares field by field and stops at the first mismatch. With Apollo's Optional, an Absent
     * field and a Present(null) field are not equal, so they make the instances differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DetailsData2) return false

        if (firstValue != other.firstValue) return false
        if (secondValue != other.secondValue) return false
        if (thirdValue != other.thirdValue) return false
        if (fourthValue != other.fourthValue) return false
        if (fifthValue != other.fifthValue) return false
        if (sixthValue != other.sixthValue) return false
        if (seventhValue != other.seventhValue) return false
        if (eighthValue != other.eighthValue) return false

        return true
    }

    /**
     * Folds the eight field hashes with the usual multiplier of 31. For example, if every field
     * hashed to 1, the result after two fields would be 31*1+1 = 32, and after three it would be
     * 31*32+1 = 993. Int overflow wraps silently, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = firstValue.hashCode()
        result = 31 * result + secondValue.hashCode()
        result = 31 * result + thirdValue.hashCode()
        result = 31 * result + fourthValue.hashCode()
        result = 31 * result + fifthValue.hashCode()
        result = 31 * result + sixthValue.hashCode()
        result = 31 * result + seventhValue.hashCode()
        result = 31 * result + eighthValue.hashCode()
        return result
    }

    /**
     * Appends the prefix and firstValue, then a label and a value for the second through seventh
     * fields, then eighthValueLabel. eighthValue and the closing ')' go to
     * ToStringHelper.appendAndClose together with the builder, which produces the result.
     */
    override fun toString() = ToStringHelper.appendAndClose(StringBuilder(toStringPrefix).append(firstValue).append(secondValueLabel).append(secondValue).append(thirdValueLabel).append(thirdValue).append(fourthValueLabel).append(fourthValue).append(fifthValueLabel).append(fifthValue).append(sixthValueLabel).append(sixthValue).append(seventhValueLabel).append(seventhValue).append(eighthValueLabel), eighthValue, ')')

    companion object {
        lateinit var fourthValueParamName: String
        lateinit var seventhValueLabel: String
        lateinit var sixthValueParamName: String
        lateinit var secondValueParamName: String
        lateinit var thirdValueLabel: String
        lateinit var firstValueParamName: String
        lateinit var toStringPrefix: String
        lateinit var sixthValueLabel: String
        lateinit var thirdValueParamName: String
        lateinit var fifthValueParamName: String
        lateinit var fifthValueLabel: String
        lateinit var secondValueLabel: String
        lateinit var eighthValueParamName: String
        lateinit var fourthValueLabel: String
        lateinit var seventhValueParamName: String
        lateinit var eighthValueLabel: String

        // Runs once at class initialization. Reading any of these lateinit strings before they are
        // assigned would throw UninitializedPropertyAccessException.
        init {
            initStrings(false)
        }

        // Assigns every companion string from StringDecoder.decode. When always is true, the
        // nested call with false assigns all of them first, and this call then assigns them again.
        // When always is false, each is assigned once.
        @JvmStatic
        fun initStrings(always: Boolean) {
            if (always) initStrings(false)
            fourthValueParamName = StringDecoder.decode("")
            seventhValueLabel = StringDecoder.decode("")
            sixthValueParamName = StringDecoder.decode("")
            secondValueParamName = StringDecoder.decode("")
            thirdValueLabel = StringDecoder.decode("")
            firstValueParamName = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
            sixthValueLabel = StringDecoder.decode("")
            thirdValueParamName = StringDecoder.decode("")
            fifthValueParamName = StringDecoder.decode("")
            fifthValueLabel = StringDecoder.decode("")
            secondValueLabel = StringDecoder.decode("")
            eighthValueParamName = StringDecoder.decode("")
            fourthValueLabel = StringDecoder.decode("")
            seventhValueParamName = StringDecoder.decode("")
            eighthValueLabel = StringDecoder.decode("")
        }
    }
}
