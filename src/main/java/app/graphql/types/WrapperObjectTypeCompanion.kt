/*
 * Getter that returns WrapperObjectType's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class WrapperObjectTypeCompanion {
    val type: ObjectType
        get() = WrapperObjectType.type
}
