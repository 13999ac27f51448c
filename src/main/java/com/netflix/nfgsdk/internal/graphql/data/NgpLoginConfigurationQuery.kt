/*
 * Holds the result of a login-configuration query as an immutable value: a nullable login flow
 * input and a nullable list of phone-code entries, usable wherever Apollo expects Query.Data.
 * Equality and hashing use both fields. toString places them between a prefix and a separator that
 * the companion decodes when the class is first initialized. The companion's init block runs
 * initStrings, which calls decryptString, which builds the shared keyTable on first use, so both
 * lateinit strings are set before any toString call reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.LoginFlowInput
import app.graphql2.PhoneCodeInfo
import com.apollographql.apollo3.api.Query

class NgpLoginConfigurationQuery {
    @StabilityInferred(parameters = 0)
    data class Data(
        val ngpLoginConfiguration: LoginFlowInput?,
        val countries: List<PhoneCodeInfo?>?,
    ) : Query.Data {
        companion object {
            /**
             * Only initStrings assigns this, and toString reads it, so reading it before
             * initStrings has run throws UninitializedPropertyAccessException.
             */
            private lateinit var toStringSeparator: String
            private lateinit var toStringPrefix: String

            /**
             * Decodes the strings used by toString.
             */
            @JvmStatic
            fun initStrings(isCompanion: Boolean = false) {
                // With true, the nested no-argument call assigns both fields, and the two lines
                // below then assign them again from the same inputs.
                if(isCompanion) {
                    initStrings()
                }
                toStringSeparator = decryptString("")
                toStringPrefix = decryptString("")
            }

            @JvmField
            var keyTable: CharArray? = null
            /**
             * decrypts the encrypted string
             */
            @JvmStatic
            fun decryptString(string: String): String {
                if(keyTable == null) {
                    var aKey = 0b0000011
                    // Each entry comes from the previous running key and its own index, reduced
                    // modulo 0b0111111, so every entry is below 63 and the table never depends on
                    // the input string.
                    keyTable = CharArray(32767) {
                        aKey = (aKey + (aKey xor it) + 0b1010011) % 0b0111111
                        aKey.toChar()
                    }
                }
                val sb = StringBuilder()
                // Position n of the input is XORed with keyTable[n], so the output keeps the
                // input's length, decoding twice returns the original, and input longer than 32767
                // chars throws ArrayIndexOutOfBoundsException.
                for(n in string.indices) {
                    sb.append((keyTable!![n].code xor string[n].code).toChar())
                }
                return sb.toString()
            }

            init {
                initStrings()
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpLoginConfiguration != other.ngpLoginConfiguration) return false
            if (countries != other.countries) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable receiver gives 0 for null; for example, a null
            // configuration with countries hashing to 7 yields 31 * 0 + 7 = 7.
            var result = ngpLoginConfiguration.hashCode()
            result = 31 * result + (countries?.hashCode() ?: 0)
            return result
        }

        /**
         * Builds prefix, configuration, separator, countries and a closing parenthesis in that
         * order, and a null field prints as null.
         */
        override fun toString() : String {
            return StringBuilder(toStringPrefix).apply {
                append(ngpLoginConfiguration)
                append(toStringSeparator)
                append(countries)
                append(')')
            }.toString()
        }
    }

}
