/*
 * Getter that returns UnionMemberType16's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType16Companion {
    val type: ObjectType
        get() = UnionMemberType16.type
}
