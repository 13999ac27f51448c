package app.graphql.types

class ParsedEnumA {
  // Returns the constant whose raw value matches, or UNKNOWN if none does
  fun fromRawValue(rawValue: String): ParsedEnumAValue {
    var match: ParsedEnumAValue? = null
    val entries = ParsedEnumAValue.values()
    var index = 0
    while (index < entries.size) {
      val entry = entries[index]
      if (entry.value == rawValue) {
        match = entry
        break
      }
      index += 1
    }
    return match ?: ParsedEnumAValue.UNKNOWN
  }
}
