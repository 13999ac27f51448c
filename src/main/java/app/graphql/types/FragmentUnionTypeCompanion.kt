/*
 * Getter returning FragmentUnionType.type, the shared static instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class FragmentUnionTypeCompanion {
    val type: UnionType
        get() = FragmentUnionType.type
}
