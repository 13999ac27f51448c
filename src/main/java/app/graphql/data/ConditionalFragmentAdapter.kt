/*
 * Reads and writes an AppIconTreatment whose fragment part is optional and depends on the object's
 * typename. fromJson first scans for the typename and then rewinds. It lets TreatmentAdapter parse
 * the same object only when that typename is among the possible types. toJson writes the typename
 * and then, when present, the fragment's fields into the same object.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ConditionalFragmentAdapter : Adapter<AppIconTreatment> {
  val pathNames: List<String> = listOf(IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppIconTreatment {
    var typename: String? = null
    while (true) {
      // selectName gives the index of a matching name in pathNames, and -1 ends the loop.
      when (reader.selectName(pathNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename is an error, since the condition below cannot be checked without it.
    val name: String = typename?: throw IllegalStateException(IdAdapter.decryptString("").toString())
    // Rewinding returns to the object's start so the fragment adapter sees every field, including
    // those already passed.
    reader.rewind()
    // The fragment is read only when the typename satisfies its condition.
    val treatment: PosterFragment? = possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), name).let { dataForType -> if (dataForType) TreatmentAdapter.fromJson(reader, customScalarAdapters) else null}
    return AppIconTreatment(name, treatment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppIconTreatment) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing more, so the object then holds only the typename.
    if (value.pinotAppIconEntityTreatmentFragment != null) {
      TreatmentAdapter.toJson(writer, customScalarAdapters, value.pinotAppIconEntityTreatmentFragment)
    }
  }
}
