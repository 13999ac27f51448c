/*
 * Returns the shared ObjectType held in ObjectType0Iface04.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefG {
    fun getType(): ObjectType = ObjectType0Iface04.type

}
