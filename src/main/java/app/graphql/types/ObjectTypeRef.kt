package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRef {
    fun objectType(): ObjectType = ObjectType1Iface03.type

}
