package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingM {
    fun getObjectType(): ObjectType = ObjectTypeHolder16.type
}
