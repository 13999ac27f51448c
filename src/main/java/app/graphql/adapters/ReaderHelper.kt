package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

// Reads the raw value of an enum or scalar field, which can't be null.
object ReaderHelper {
  fun readString(
    reader: JsonReader,
    scalarName: String,
    adapters: CustomScalarAdapters,
    expectedTypeName: String
  ): String = checkNotNull(reader.nextString()) { scalarName + expectedTypeName + reader.getPath() }
}
