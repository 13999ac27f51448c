package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingO {
    fun getObjectType(): ObjectType = ObjectTypeHolder18.type
}
