package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingA {
    fun getObjectType(): ObjectType = ObjectTypeHolder01.type
}
