/*
 * Returns the shared InterfaceType held in InterfaceType05.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class InterfaceTypeRefE {
    fun getType(): InterfaceType = InterfaceType05.type

}
