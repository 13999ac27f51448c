/*
 * Decodes and encodes NgpProgressResult, a result whose three optional parts are chosen by its
 * type name. fromJson first scans for the type name, then rewinds the reader three times and lets
 * each part's adapter read the same object only when that part's type condition holds for the name
 * and the request variables. toJson writes the type name, then lets each present part write its
 * fields into the same object.
 */
package app.graphql.adapters

import app.graphql2.NgpProgressResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Adapter for NgpProgressResult.
 */
object ConditionalSelectionAdapter : Adapter<NgpProgressResult> {
    // Set before any string is decoded.
    init {
        // Kotlin runs this block before the fieldNames initializer below, because object members
        // initialize in declaration order.
        ListHolderAdapter2.stamp = 1799
    }

    val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressResult {
        var typeName: String? = null

        while (true) {
            // Only the type-name key is looked for; any other result of selectName ends the scan.
            when (reader.selectName(fieldNames)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing type name fails here with IllegalStateException before any part is read.
        check(typeName != null) { ListHolderAdapter2.unscramble("") }

        // Each fragment is read from the start of the object when its type condition matches.
        reader.rewind()
        val objectWrapper = if (possibleTypes(ListHolderAdapter2.unscramble(""))
                .evaluate(customScalarAdapters.variables(), typeName)
        ) {
            NullableObjectWrapperAdapter.fromJson(reader, customScalarAdapters)
        } else {
            // A false condition leaves this part null instead of reading it.
            null
        }

        reader.rewind()
        val fragmentHolder = if (possibleTypes(ListHolderAdapter2.unscramble(""))
                .evaluate(customScalarAdapters.variables(), typeName)
        ) {
            FragmentHolderAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        reader.rewind()
        val stringHolder = if (possibleTypes(ListHolderAdapter2.unscramble(""))
                .evaluate(customScalarAdapters.variables(), typeName)
        ) {
            NullableStringHolderAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // The arguments are positional, so this order must match the constructor's.
        return NgpProgressResult(
            typeName,
            objectWrapper,
            fragmentHolder,
            stringHolder,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressResult) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // An absent part writes nothing, not an explicit null, since each part's fields go
        // straight into the outer object.
        value.slotConflictError?.let { objectWrapper ->
            NullableObjectWrapperAdapter.toJson(writer, customScalarAdapters, objectWrapper)
        }
        value.saveSlotSuccess?.let { fragmentHolder ->
            FragmentHolderAdapter.toJson(writer, customScalarAdapters, fragmentHolder)
        }
        value.validationError?.let { stringHolder ->
            NullableStringHolderAdapter.toJson(writer, customScalarAdapters, stringHolder)
        }
    }
}
