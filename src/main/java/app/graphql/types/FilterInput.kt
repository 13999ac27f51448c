/*
 * Carries seven optional GraphQL input values in Apollo Optional wrappers. A companion holds name
 * and label strings that StringDecoder.decode fills once, when the class is first initialized.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * No parameter has a default, so every call must pass all seven; Optional.Absent leaves a value
 * out, while Optional.Present(null) sends an explicit null.
 */
data class FilterInput(
  val option1: Optional<*>,
  val option2: Optional<*>,
  val option3: Optional<*>,
  val option4: Optional<*>,
  val option5: Optional<*>,
  val option6: Optional<*>,
  val option7: Optional<*>
) {
  /**
   * There are seven name fields but only six labels, with none for option1.
   */
  companion object {
    lateinit var option4Label: String
    lateinit var option4Name: String
    lateinit var option7Label: String
    lateinit var option3Name: String
    lateinit var option7Name: String
    lateinit var option1Name: String
    lateinit var toStringPrefix: String
    lateinit var option3Label: String
    lateinit var option2Name: String
    lateinit var option5Label: String
    lateinit var option5Name: String
    lateinit var option6Label: String
    lateinit var option6Name: String
    lateinit var option2Label: String
    /**
     * If any decode call throws, class initialization fails, and later uses of FilterInput fail as
     * well.
     */
    init {
      option4Label = StringDecoder.decode("")
      option4Name = StringDecoder.decode("")
      option7Label = StringDecoder.decode("")
      option3Name = StringDecoder.decode("")
      option7Name = StringDecoder.decode("")
      option1Name = StringDecoder.decode("")
      toStringPrefix = StringDecoder.decode("")
      option3Label = StringDecoder.decode("")
      option2Name = StringDecoder.decode("")
      option5Label = StringDecoder.decode("")
      option5Name = StringDecoder.decode("")
      option6Label = StringDecoder.decode("")
      option6Name = StringDecoder.decode("")
      option2Label = StringDecoder.decode("")
    }
  }
}
