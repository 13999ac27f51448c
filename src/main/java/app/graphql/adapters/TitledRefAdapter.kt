/*
 * Converts PublicIdentityWrapper to and from a JSON object with a required string and an optional
 * nested object. fromJson reads the string into the local named typename and stores it as id. The
 * nested object goes through NameAndOptionalObjectAdapter. toJson writes both fields in the same
 * order.
 */
package app.graphql.adapters

import app.graphql2.PublicIdentityWrapper
import app.graphql2.TypenameHandle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TitledRefAdapter : Adapter<PublicIdentityWrapper> {
  init {
    // set before the field names are looked up
    ListHolderAdapter2.stamp = 1799
  }

  val FIELD_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublicIdentityWrapper {
    var typename: String? = null
    var typenameHandle: TypenameHandle? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          // obj() is called without true, so the nested object is not buffered before
          // NameAndOptionalObjectAdapter reads it. A JSON null or a missing field leaves
          // typenameHandle null.
          typenameHandle = NameAndOptionalObjectAdapter.obj().nullable()
              .fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // typename!! throws NullPointerException if the first field was never seen.
    return PublicIdentityWrapper(
      id = typename!!,
      publicIdentity = typenameHandle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicIdentityWrapper
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name(ListHolderAdapter2.unscramble(""))
    NameAndOptionalObjectAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
  }
}
