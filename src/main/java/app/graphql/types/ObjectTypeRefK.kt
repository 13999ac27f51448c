/*
 * Returns the shared ObjectType held in ObjectType1Iface08.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefK {
    fun getType(): ObjectType = ObjectType1Iface08.type

}
