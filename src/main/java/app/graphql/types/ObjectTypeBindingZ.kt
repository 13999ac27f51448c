package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingZ {
    fun getObjectType(): ObjectType = ObjectTypeHolder30.type
}
