/*
 * Reads and writes a SnapshotHolder whose one field holds an optional nested object that
 * ValueFragmentWrapperAdapter handles. fromJson scans the current object for that single response
 * name and passes the value to the delegate. toJson writes the name and then the value, and leaves
 * the enclosing braces to its caller.
 */
package app.graphql.adapters

import app.graphql2.SnapshotHolder
import app.graphql2.SnapshotWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableObjectWrapperAdapter : Adapter<SnapshotHolder> {
    /**
     * Every adapter in this document writes the same value to ListHolderAdapter2.stamp when its
     * object is first initialized, so the order in which they load leaves the stamp the same.
     */
    init { ListHolderAdapter2.stamp = 1799 }
  val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotHolder {
    var currentSnapshot: SnapshotWrapper? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object and opens and closes it around the delegate, and
        // nullable() turns a JSON null into a null snapshot without calling the delegate.
        0 -> currentSnapshot = ValueFragmentWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the name never appears, currentSnapshot stays null and the holder is built with null
    // instead of failing.
    return SnapshotHolder(
      currentSnapshot = currentSnapshot
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SnapshotHolder) {
    writer.name(ListHolderAdapter2.unscramble(""))
    ValueFragmentWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
