/*
 * Exposes ObjectTypeB4.type as schemaType, and reads the static field on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeB4Companion {
    val schemaType: ObjectType
        get() = ObjectTypeB4.type
}
