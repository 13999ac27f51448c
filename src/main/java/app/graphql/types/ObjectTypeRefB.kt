package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefB {
    fun objectType(): ObjectType = ObjectType2Iface01.type

}
