package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingD {
    fun getObjectType(): ObjectType = ObjectTypeHolder05.type
}
