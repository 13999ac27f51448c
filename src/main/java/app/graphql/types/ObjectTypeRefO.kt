/*
 * Returns the shared ObjectType held in ObjectType1Iface09.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefO {
    fun getSchemaType(): ObjectType = ObjectType1Iface09.type

}
