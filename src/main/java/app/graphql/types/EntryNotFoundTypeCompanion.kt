/*
 * Returns EntryNotFoundType.type through a getter, storing no copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EntryNotFoundTypeCompanion {
    val type: ObjectType
        get() = EntryNotFoundType.type
}
