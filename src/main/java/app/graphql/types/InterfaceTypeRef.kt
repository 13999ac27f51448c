package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class InterfaceTypeRef {
    fun interfaceType(): InterfaceType = InterfaceType01.type

}
