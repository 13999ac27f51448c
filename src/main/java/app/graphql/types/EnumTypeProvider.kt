package app.graphql.types

import com.apollographql.apollo3.api.EnumType

class EnumTypeProvider {
  val type: EnumType
    get() = ViewMode.type
  // Returns the constant whose raw value matches, or UNKNOWN if none does
  fun fromRawValue(rawValue: String): ViewMode {
    var match: ViewMode? = null
    val entries = ViewMode.values()
    var index = 0
    while (index < entries.size) {
      val entry = entries[index]
      if (entry.value == rawValue) {
        match = entry
        break
      }
      index += 1
    }
    return match ?: ViewMode.UNKNOWN
  }
}
