package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingF {
    fun getObjectType(): ObjectType = ObjectTypeHolder07.type
}
