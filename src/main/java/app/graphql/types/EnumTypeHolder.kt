package app.graphql.types

import com.apollographql.apollo3.api.EnumType

class EnumTypeHolder {
  val enumType: EnumType
    get() = NgpHomeExperience.type

  /**
   * Returns the constant whose raw value matches, or [NgpHomeExperience.UNKNOWN__] if none does.
   */
  fun fromRawValue(rawValue: String): NgpHomeExperience {
    for (enumValue in NgpHomeExperience.values()) {
      if (enumValue.rawValue == rawValue) {
        return enumValue
      }
    }
    return NgpHomeExperience.UNKNOWN__
  }

  companion object {
    lateinit var parameterName: String

    init {
      initParameterName(false)
    }

    /**
     * Decodes [parameterName]; with [reload] set it is decoded twice.
     */
    @JvmStatic
    fun initParameterName(reload: Boolean) {
      if (reload) {
        initParameterName(false)
      }
      parameterName = StringDecoder.decode("")
    }
  }
}
