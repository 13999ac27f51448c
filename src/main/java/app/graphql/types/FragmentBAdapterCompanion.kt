/*
 * schemaType getter that returns FragmentBAdapter.type each time it is read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class FragmentBAdapterCompanion {
    val schemaType: ObjectType
        get() = FragmentBAdapter.type
}
