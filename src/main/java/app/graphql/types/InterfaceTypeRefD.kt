/*
 * Returns the shared InterfaceType held in InterfaceType04.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class InterfaceTypeRefD {
    fun getType(): InterfaceType = InterfaceType04.type

}
