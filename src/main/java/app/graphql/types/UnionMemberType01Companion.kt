/*
 * Getter that returns UnionMemberType01's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType01Companion {
    val type: ObjectType
        get() = UnionMemberType01.type
}
