/*
 * Holds five Apollo Optional input fields, each defaulting to Optional.Absent so an unset field
 * stays distinct from one explicitly set to null. The toString output is built from label strings
 * that the companion object assigns when the class initializes.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class OptionalFieldsInput(
  val optionalFirst: Optional<String?> = Optional.Absent,
  val optionalSecond: Optional<Int?> = Optional.Absent,
  val optionalThird: Optional<Boolean?> = Optional.Absent,
  val optionalFourth: Optional<Any?> = Optional.Absent,
  val optionalFifth: Optional<List<String>?> = Optional.Absent,
) {
  /**
   * Appends the prefix, then each field preceded by its own label, and closes with ')'; the
   * lateinit labels must already be assigned, which the companion init ensures before any instance
   * exists.
   */
  override fun toString(): String = StringBuilder(prefixString).append(optionalFirst).append(bLabel)
    .append(optionalSecond).append(cLabel).append(optionalThird).append(dLabel).append(optionalFourth)
    .append(eLabel).append(optionalFifth).append(')').toString()

  companion object {
    lateinit var aName: String

    lateinit var bName: String

    lateinit var cName: String

    lateinit var dName: String

    lateinit var eName: String

    lateinit var prefixString: String

    // Labels written before each following field in toString
    lateinit var cLabel: String

    lateinit var bLabel: String

    lateinit var dLabel: String

    lateinit var eLabel: String

    // Runs once when the class loads, before any property is read.
    init {
      initStrings(false)
    }

    // Strings are resolved through StringDecoder when the class loads
    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) {
        initStrings(false)
      }
      dName = StringDecoder.decode("")
      prefixString = StringDecoder.decode("")
      bName = StringDecoder.decode("")
      eName = StringDecoder.decode("")
      cName = StringDecoder.decode("")
      aName = StringDecoder.decode("")
      cLabel = StringDecoder.decode("")
      bLabel = StringDecoder.decode("")
      dLabel = StringDecoder.decode("")
      eLabel = StringDecoder.decode("")
    }
  }
}
