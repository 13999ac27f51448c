/*
 * Returns the shared ObjectType held in ObjectType0Iface01.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefC {
    fun getType(): ObjectType = ObjectType0Iface01.type

}
