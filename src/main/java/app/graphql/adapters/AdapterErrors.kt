package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

// The errors of the adapters that only write (input objects, variables, unsupported types): reading one fails
// at the reader's path.
object AdapterErrors {
  fun fail(
    reader: JsonReader,
    message: String,
    adapters: CustomScalarAdapters,
    typeName: String,
    position: String
  ): IllegalStateException = IllegalStateException(message + typeName + position + reader.getPath())

  fun unsupportedError(
    reader: JsonReader,
    scalarName: String,
    adapters: CustomScalarAdapters,
    typeName: String,
    expectedTypeName: String
  ): IllegalStateException = fail(reader, scalarName, adapters, typeName, expectedTypeName)
}
