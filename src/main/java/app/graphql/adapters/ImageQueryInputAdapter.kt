/*
 * Serialization goes one way: reading throws, and writing walks the input's Optional fields.
 * writeFields skips absent fields and passes each present value to writeValue, which picks an
 * encoding by runtime type. Lists recurse per element, and the size and render inputs open a
 * nested object whose own fields go back through writeFields.
 */
package app.graphql.adapters

import app.graphql.types.FieldSelection
import app.graphql.types.ImageQueryInput
import app.graphql.types.ImageSizeInput
import app.graphql.types.ImageSpec
import app.graphql.types.ImageType
import app.graphql.types.LayoutMode
import app.graphql.types.RecordInput
import app.graphql.types.ViewMode
import app.graphql.types.StringDecoder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the image-query input that `graphql.QueryBuilder` gives the discovery queries: only the fields that are
 * present, each under its (hidden) name; enums as their raw values, the size and render inputs as objects.
 */
object ImageQueryInputAdapter : Adapter<ImageQueryInput> {
    /**
     * Any attempt to read this input type from JSON fails with an IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageQueryInput =
        throw IllegalStateException(StringDecoder.decode(""))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageQueryInput) {
        writeFields(writer, value.imageType, value.request, value.fieldSelections, value.requestParam, value.renderParam)
    }

    private fun writeFields(writer: JsonWriter, vararg fields: Optional<*>) {
        for (field in fields) {
            // An Absent field writes neither a name nor a value, so it is left out of the object;
            // Present(null) writes an explicit JSON null.
            if (field is Optional.Present) {
                writer.name(StringDecoder.decode(""))
                writeValue(writer, field.value)
            }
        }
    }

    private fun writeValue(writer: JsonWriter, value: Any?) {
        // Enums go out as raw strings and ViewMode through its value property; a type not listed
        // here throws IllegalArgumentException naming the value.
        when (value) {
            null -> writer.nullValue()
            is ImageType -> writer.value(value.rawValue)
            is FieldSelection -> writer.value(value.rawValue)
            is ImageSpec -> writer.value(value.rawValue)
            is LayoutMode -> writer.value(value.rawValue)
            is ViewMode -> writer.value(value.value)
            is Boolean -> writer.value(value)
            is Int -> writer.value(value)
            is String -> writer.value(value)
            is List<*> -> {
                // Elements go back through this same dispatch, so a list of two FieldSelection
                // values becomes an array of their two raw strings.
                writer.beginArray()
                value.forEach { writeValue(writer, it) }
                writer.endArray()
            }
            is ImageSizeInput -> {
                writer.beginObject()
                // The present-only rule also holds inside: a size input with only width present
                // becomes an object with one entry.
                writeFields(writer, value.width, value.height, value.maxWidth, value.maxHeight, value.quality, value.dpi)
                writer.endObject()
            }
            is RecordInput -> {
                writer.beginObject()
                writeFields(writer, value.horizontal, value.height, value.layoutMode, value.viewMode,
                    value.option5, value.option6, value.option7, value.option8, value.option9, value.option10, value.option11, value.option12, value.option13, value.option14, value.option15, value.option16, value.option17, value.option18, value.option19, value.option20, value.option21, value.option22, value.option23)
                writer.endObject()
            }
            else -> throw IllegalArgumentException(StringDecoder.decode("") + value)
        }
    }
}
