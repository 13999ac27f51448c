package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeHolderRef {
    fun objectType(): ObjectType = ObjectTypeHolder.type

}
