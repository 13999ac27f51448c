/*
 * Returns the shared InterfaceType held in InterfaceType02.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class InterfaceTypeRefB {
    fun getType(): InterfaceType = InterfaceType02.type

}
