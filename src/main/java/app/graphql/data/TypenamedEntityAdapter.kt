/*
 * Reads a TypenamedEntity in two passes over one JSON object. First it reads the typename string;
 * then, after a rewind, OptionalFragmentAdapter decodes the same object into movieOrShowEntity.
 * toJson writes the typename and lets that adapter add its own fields after it.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object TypenamedEntityAdapter : Adapter<TypenamedEntity> {
    val FIELD_NAMES: List<String> = listOf(
        IdAdapter.decryptString(""),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenamedEntity {
        var typename: kotlin.String? = null
        var entity: ItemSummaryData? = null


        while (true){
            when (reader.selectName(FIELD_NAMES)){
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // check throws IllegalStateException when no typename was read, so the fragment pass never
        // runs on an object without one.
        check(typename !=null){
            IdAdapter.decryptString("")
        }

        // rewind so the fragment adapter reads the same object again
        reader.rewind()

        entity = OptionalFragmentAdapter.fromJson(reader,customScalarAdapters)

        return TypenamedEntity(
            __typename = typename,
            movieOrShowEntity = entity
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenamedEntity) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written into the same object, with no wrapping name.
        OptionalFragmentAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
    }
}
