package app.graphql.types

/**
 * Maps a raw value to its [LocaleEnum] constant, or [LocaleEnum.UNKNOWN] when none matches.
 */
class RawValueLookup {
  companion object {
    lateinit var rawValueName: String
    init {
      rawValueName = StringDecoder.decode("")
    }
  }

  fun fromRawValue(rawValue: String): LocaleEnum {
    for (enumObject in LocaleEnum.values()) {
      if (enumObject.rawValue == rawValue) {
        return enumObject
      }
    }
    return LocaleEnum.UNKNOWN
  }
}
