/*
 * Returns the shared InterfaceType held in InterfaceType01.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class InterfaceTypeRef {
    fun getType(): InterfaceType = InterfaceType01.type

}
