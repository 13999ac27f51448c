/*
 * Returns the shared ObjectType held in ObjectType0Iface06.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefP {
    fun getObjectType(): ObjectType = ObjectType0Iface06.type

}
