package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingI {
    fun getObjectType(): ObjectType = ObjectTypeHolder10.type
}
