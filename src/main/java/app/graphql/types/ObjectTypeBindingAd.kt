/*
 * Exposes the ObjectType in ObjectTypeHolder34.type through a getSchemaType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingAd {
    fun getSchemaType(): ObjectType = ObjectTypeHolder34.type
}
