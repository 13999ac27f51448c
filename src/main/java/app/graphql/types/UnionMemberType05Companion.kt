/*
 * Getter that returns UnionMemberType05's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType05Companion {
    val type: ObjectType
        get() = UnionMemberType05.type
}
