/*
 * Returns the shared ObjectType held in ObjectType2Iface04.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefN {
    fun getType(): ObjectType = ObjectType2Iface04.type

}
