/*
 * Returns the shared ObjectType held in ObjectType0Iface02.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefD {
    fun getType(): ObjectType = ObjectType0Iface02.type

}
