/*
 * Returns the shared CustomScalarType held in CustomScalarType01.type, unchanged, on every call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class CustomScalarTypeRef {
    fun customScalarType(): CustomScalarType = CustomScalarType01.type

}
