/*
 * Returns the shared ObjectType held in ObjectType1Iface04.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefE {
    fun getType(): ObjectType = ObjectType1Iface04.type

}
