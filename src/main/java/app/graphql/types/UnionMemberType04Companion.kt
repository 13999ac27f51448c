/*
 * Getter that returns UnionMemberType04's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType04Companion {
    val type: ObjectType
        get() = UnionMemberType04.type
}
