/*
 * Holds a typename and a StringPair image value with value equality over both fields. Its toString
 * text pieces are resolved once in the companion through IdAdapter.decryptString before toString
 * reads them.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class BasicImageHolder2(
    val typename: String,
    val basicImage: StringPair,
) {
    companion object {
        lateinit var nullMessageTypename: String
        lateinit var nullMessageBasicImage: String
        lateinit var prefixBasicImage: String
        lateinit var separatorBasicImage: String

        init {
            initStrings(false)
        }

        /**
         * When recursive is true, the assignment pass runs twice in a row; either way, all four
         * lateinit fields are set on return.
         */
        fun initStrings(recursive: Boolean) {
            if (recursive) {
                initStrings(false)
            }
            nullMessageBasicImage = IdAdapter.decryptString("")
            prefixBasicImage = IdAdapter.decryptString("")
            separatorBasicImage = IdAdapter.decryptString("")
            nullMessageTypename = IdAdapter.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BasicImageHolder2) {
            return false
        }
        if (this.typename != other.typename) return false
        if (this.basicImage != other.basicImage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Standard 31-multiplier hash combining exactly the two fields that equals compares.
        result = 31 * result + (basicImage.hashCode())
        return result
    }

    /**
     * Output is prefix, typename, separator, basicImage's own toString, then a closing
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(prefixBasicImage).append(typename).append(separatorBasicImage).append(basicImage).append(')').toString()
}
