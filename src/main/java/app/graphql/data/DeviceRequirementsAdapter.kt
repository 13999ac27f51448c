/*
 * Converts DeviceRequirements to and from a six-field JSON object: four nullable ints, a required
 * package name and an optional store URL. Reading fills a local for each index that selectName
 * returns, and it builds the result as soon as a key outside fieldNames or the object's end comes
 * up. Writing emits all six names in that same order, nulls included.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeviceRequirementsAdapter : Adapter<DeviceRequirements> {
  /**
   * Position carries meaning here: index 4 must stay the package name, which is the one field read
   * with the non-null adapter.
   */
  val fieldNames: List<String> = listOf(
      IdAdapter.decryptString(""),
      IdAdapter.decryptString(""),
      IdAdapter.decryptString(""),
      IdAdapter.decryptString(""),
      IdAdapter.decryptString(""),
      IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeviceRequirements {
    var minMemoryGb: Int? = null
    var minSdkVersion: Int? = null
    var packageSizeInMb: Int? = null
    var numProcessors: Int? = null
    var packageName: String? = null
    var appStoreUrl: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          minMemoryGb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          minSdkVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        }
        2 -> {
          packageSizeInMb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        }
        3 -> {
          numProcessors = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        }
        4 -> {
          // Unlike the nullable adapters around it, StringAdapter does not accept a JSON null
          // here.
          packageName = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        5 -> {
          appStoreUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> {
          // Without a package-name key the !! fails with a null-pointer exception; the other five
          // fields default to null.
          return DeviceRequirements(minMemoryGb, minSdkVersion, packageSizeInMb, numProcessors,
              packageName!!, appStoreUrl)
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeviceRequirements
  ) {
    // Every field is written even when it is null, so the output always holds six entries.
    writer.name(IdAdapter.decryptString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minMemoryGb)
    writer.name(IdAdapter.decryptString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSdkVersion)
    writer.name(IdAdapter.decryptString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.packageSizeInMb)
    writer.name(IdAdapter.decryptString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.numProcessors)
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.appStoreUrl)
  }
}
