/*
 * Getter that returns UnionMemberType14's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType14Companion {
    val type: ObjectType
        get() = UnionMemberType14.type
}
