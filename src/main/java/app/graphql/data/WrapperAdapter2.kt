/*
 * Decodes UserRef by reading the typename first and then rewinding, so NestedItemAdapter reads the
 * same JSON object as the public user. Encoding mirrors this: the typename goes out first, and
 * NestedItemAdapter writes its fields into the object the caller has already opened.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WrapperAdapter2 : Adapter<UserRef> {
  val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserRef {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Without a typename, decoding stops here with IllegalStateException, and the rewind below
    // never runs.
    checkNotNull(_typename) {
      IdAdapter.decryptString("")
    }
    // Needed because the loop above has already moved past the object's keys; without it
    // NestedItemAdapter would start at the end of the object.
    reader.rewind()
    val _publicUser = NestedItemAdapter.fromJson(reader, customScalarAdapters)
    return UserRef(
      typename = _typename,
      publicUser = _publicUser
    )
  }


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserRef,
  ): Unit {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    NestedItemAdapter.toJson(writer, customScalarAdapters, value.publicUser)
  }
}
