/*
 * Holds JSON keys and a helper that writes the variables of a MenuPageQuery as name/value pairs.
 * The companion's init decodes every key through loadKeys as the class loads, so writeFields,
 * being a companion member, always sees them set. Reading one of the lateinit keys before they are
 * assigned would throw UninitializedPropertyAccessException.
 */
package app.graphql.adapters

import app.adapters.SortOrderAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.MenuPageQuery

abstract class DataFieldsAdapter : Adapter<MenuPageQuery> {
  companion object {
    lateinit var valueKey: String

    lateinit var writerKey: String

    lateinit var idKey: String

    lateinit var nameKey: String

    lateinit var tagsKey: String

    lateinit var adaptersKey: String

    lateinit var extraKey: String

    lateinit var kindKey: String

    init {
      ListHolderAdapter2.stamp = 1799
      loadKeys(false)
    }

    /**
     * Writes five pairs in a fixed order; the pair under nameKey always carries null whatever the
     * query holds, and obj() makes both filters and the sort order write as nested objects.
     */
    @JvmStatic
    fun writeFields(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MenuPageQuery,
    ) {
      writer.name(idKey)
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
      writer.name(nameKey)
      NullableStringAdapter.toJson(writer, customScalarAdapters, null)
      writer.name(kindKey)
      ImageQueryInputAdapter.obj().toJson(writer, customScalarAdapters, value.firstFilter)
      writer.name(tagsKey)
      ImageQueryInputAdapter.obj().toJson(writer, customScalarAdapters, value.secondFilter)
      writer.name(extraKey)
      SortOrderAdapter.obj().toJson(writer, customScalarAdapters, value.sortOrder)
    }

    // Decodes the keys used by writeFields; with reload set they are decoded twice.
    @JvmStatic
    fun loadKeys(reload: Boolean) {
      // Only a reload runs the extra pass; that inner call passes false, so the recursion stops
      // after one level.
      if (reload) {
        loadKeys(false)
      }
      // Each key is overwritten in place, so any later call replaces all eight values at once.
      valueKey = ListHolderAdapter2.unscramble("")
      writerKey = ListHolderAdapter2.unscramble("")
      idKey = ListHolderAdapter2.unscramble("")
      nameKey = ListHolderAdapter2.unscramble("")
      tagsKey = ListHolderAdapter2.unscramble("")
      adaptersKey = ListHolderAdapter2.unscramble("")
      extraKey = ListHolderAdapter2.unscramble("")
      kindKey = ListHolderAdapter2.unscramble("")
    }
  }
}
