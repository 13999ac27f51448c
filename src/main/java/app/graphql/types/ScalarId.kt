/*
 * Enum with one UNKNOWN__ entry, plus a custom scalar schema type and a ScalarIdCompanion, which
 * @JvmField exposes to Java as a plain static field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

enum class ScalarId(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""));

    companion object {
        @JvmField
        val companion: ScalarIdCompanion = ScalarIdCompanion()

        val type: CustomScalarType = CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""))

        /**
         * UNKNOWN__ is the only entry, so every input, matching or not, yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ScalarId = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
