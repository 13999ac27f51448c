/*
 * Returns the shared ObjectType held in ObjectType0Iface05.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefL {
    fun getSchemaType(): ObjectType = ObjectType0Iface05.type

}
