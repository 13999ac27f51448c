/*
 * Reads a PinotSectionRef whose fragment depends on its runtime type. fromJson first scans only
 * for the typename and then rewinds the reader. When the typename is one of the listed possible
 * types, PageDetailsAdapter2 reads the same object as PageData. toJson writes the typename and
 * then, if a fragment is present, its fields.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object TypedItemAdapter : Adapter<PinotSectionRef> {
    val FIELD_NAMES: List<String> = listOf(
        IdAdapter.decryptString(""),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionRef {
        var typename: kotlin.String? = null
        var pinotSectionData: PageData? = null


        while (true){
            // Only the typename is matched here; selectName skips the other names, which the
            // fragment adapter reads after the rewind.
            when (reader.selectName(FIELD_NAMES)){
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing typename fails here with IllegalStateException, before the type check is
        // reached.
        check(typename !=null){
            IdAdapter.decryptString("")
        }

        // rewind so the fragment adapter reads the same object again
        reader.rewind()

        // evaluate tests the typename against the listed types, using the operation's variables;
        // for any other type pinotSectionData stays null.
        if (possibleTypes(IdAdapter.decryptString(""),IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""))
                .evaluate(customScalarAdapters.variables(), typename)
        ){
            pinotSectionData = PageDetailsAdapter2.fromJson(reader, customScalarAdapters)
        }

        return PinotSectionRef(
            typename = typename,
            pinotSectionData = pinotSectionData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionRef) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment's fields go into the same object as the typename, with no name or nesting
        // of their own.
        if (value.pinotSectionData!=null){
            PageDetailsAdapter2.toJson(writer, customScalarAdapters, value.pinotSectionData)
        }
    }
}
