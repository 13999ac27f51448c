/*
 * Maps AlertHolder to and from a JSON object with a single alert field. The alert is read through
 * AlertAdapter wrapped by obj(true), which buffers the nested object before parsing it. The
 * nullable() wrapper turns a JSON null into a null alert and writes null back for a null alert.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.AlertFieldsData
import app.graphql2.AlertHolder

object NullableObjectWrapperAdapter3 : Adapter<AlertHolder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertHolder {
        var alert: AlertFieldsData? = null
        while (true) {
            when (reader.selectName(SELECT_NAMES)) {
                // If the field never appears, alert simply stays null, so a missing field and an
                // explicit null give the same result.
                0 -> alert = AlertAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AlertHolder(alert = alert, )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AlertHolder) {
        // Only the name is written here, and the caller opens and closes the surrounding object.
        writer.name(ListHolderAdapter2.unscramble(""))
        AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.alert)
    }


    val SELECT_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
