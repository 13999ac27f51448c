/*
 * Returns the shared InterfaceType held in InterfaceType03.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class InterfaceTypeRefC {
    fun getType(): InterfaceType = InterfaceType03.type

}
