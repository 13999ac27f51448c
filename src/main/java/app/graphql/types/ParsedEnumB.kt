package app.graphql.types

import com.apollographql.apollo3.api.EnumType

class ParsedEnumB {
  val type: EnumType
    get() = LocaleTag.type
  // Returns the constant whose raw value matches, or UNKNOWN if none does
  fun fromRawValue(rawValue: String): LocaleTag {
    var match: LocaleTag? = null
    val entries = LocaleTag.values()
    var index = 0
    while (index < entries.size) {
      val entry = entries[index]
      if (entry.value == rawValue) {
        match = entry
        break
      }
      index += 1
    }
    return match ?: LocaleTag.UNKNOWN
  }
}
