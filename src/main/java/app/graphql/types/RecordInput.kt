/*
 * Holds up to twenty-three optional values for a GraphQL input object, each wrapped in Apollo's
 * Optional. A value left as Optional.Absent is omitted from the request, while
 * Optional.Present(null) sends an explicit null. Being a data class with only val properties, an
 * instance never changes: copy(viewMode = ...) yields a changed instance, and equals compares all
 * twenty-three wrappers. A companion keeps forty-five name and label strings plus a toString
 * prefix, each produced by StringDecoder.decode during class initialization.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * Every parameter defaults to Optional.Absent, so RecordInput() sends nothing, and
 * RecordInput(height = Optional.Present(10)) sets only height. The star projection accepts an
 * Optional of any payload type, so this class does not check what each value holds.
 */
data class RecordInput(
  val horizontal: Optional<*> = Optional.Absent,
  val height: Optional<*> = Optional.Absent,
  val layoutMode: Optional<*> = Optional.Absent,
  val viewMode: Optional<*> = Optional.Absent,
  val option5: Optional<*> = Optional.Absent,
  val option6: Optional<*> = Optional.Absent,
  val option7: Optional<*> = Optional.Absent,
  val option8: Optional<*> = Optional.Absent,
  val option9: Optional<*> = Optional.Absent,
  val option10: Optional<*> = Optional.Absent,
  val option11: Optional<*> = Optional.Absent,
  val option12: Optional<*> = Optional.Absent,
  val option13: Optional<*> = Optional.Absent,
  val option14: Optional<*> = Optional.Absent,
  val option15: Optional<*> = Optional.Absent,
  val option16: Optional<*> = Optional.Absent,
  val option17: Optional<*> = Optional.Absent,
  val option18: Optional<*> = Optional.Absent,
  val option19: Optional<*> = Optional.Absent,
  val option20: Optional<*> = Optional.Absent,
  val option21: Optional<*> = Optional.Absent,
  val option22: Optional<*> = Optional.Absent,
  val option23: Optional<*> = Optional.Absent
) {
  /**
   * These fields are public lateinit vars, so any code can overwrite them after initialization,
   * and every later reader sees the new value. There are twenty-three name fields but only
   * twenty-two labels, with none for option1.
   */
  companion object {
    lateinit var option16Name: String
    lateinit var option23Name: String
    lateinit var option5Label: String
    lateinit var option12Label: String
    lateinit var option8Name: String
    lateinit var option14Name: String
    lateinit var option20Name: String
    lateinit var option21Label: String
    lateinit var option6Label: String
    lateinit var option22Label: String
    lateinit var option23Label: String
    lateinit var option13Name: String
    lateinit var option22Name: String
    lateinit var option18Label: String
    lateinit var option10Name: String
    lateinit var option15Name: String
    lateinit var option14Label: String
    lateinit var option21Name: String
    lateinit var option2Label: String
    lateinit var option8Label: String
    lateinit var option12Name: String
    lateinit var option20Label: String
    lateinit var option4Name: String
    lateinit var option17Name: String
    lateinit var option18Name: String
    lateinit var option16Label: String
    lateinit var option7Name: String
    lateinit var option10Label: String
    lateinit var option4Label: String
    lateinit var toStringPrefix: String
    lateinit var option3Label: String
    lateinit var option15Label: String
    lateinit var option11Label: String
    lateinit var option9Name: String
    lateinit var option13Label: String
    lateinit var option2Name: String
    lateinit var option3Name: String
    lateinit var option17Label: String
    lateinit var option11Name: String
    lateinit var option19Name: String
    lateinit var option9Label: String
    lateinit var option7Label: String
    lateinit var option5Name: String
    lateinit var option19Label: String
    lateinit var option1Name: String
    lateinit var option6Name: String
    /**
     * Runs once, when the JVM first initializes RecordInput, for example on its first construction
     * or first companion access. It assigns every field before normal code can read any of them.
     */
    init {
      // Assignments run in the listed order. If a decode call throws, the fields after it stay
      // unset and class initialization fails, so later uses of RecordInput fail as well.
      option16Name = StringDecoder.decode("")
      option23Name = StringDecoder.decode("")
      option5Label = StringDecoder.decode("")
      option12Label = StringDecoder.decode("")
      option8Name = StringDecoder.decode("")
      option14Name = StringDecoder.decode("")
      option20Name = StringDecoder.decode("")
      option21Label = StringDecoder.decode("")
      option6Label = StringDecoder.decode("")
      option22Label = StringDecoder.decode("")
      option23Label = StringDecoder.decode("")
      option13Name = StringDecoder.decode("")
      option22Name = StringDecoder.decode("")
      option18Label = StringDecoder.decode("")
      option10Name = StringDecoder.decode("")
      option15Name = StringDecoder.decode("")
      option14Label = StringDecoder.decode("")
      option21Name = StringDecoder.decode("")
      option2Label = StringDecoder.decode("")
      option8Label = StringDecoder.decode("")
      option12Name = StringDecoder.decode("")
      option20Label = StringDecoder.decode("")
      option4Name = StringDecoder.decode("")
      option17Name = StringDecoder.decode("")
      option18Name = StringDecoder.decode("")
      option16Label = StringDecoder.decode("")
      option7Name = StringDecoder.decode("")
      option10Label = StringDecoder.decode("")
      option4Label = StringDecoder.decode("")
      toStringPrefix = StringDecoder.decode("")
      option3Label = StringDecoder.decode("")
      option15Label = StringDecoder.decode("")
      option11Label = StringDecoder.decode("")
      option9Name = StringDecoder.decode("")
      option13Label = StringDecoder.decode("")
      option2Name = StringDecoder.decode("")
      option3Name = StringDecoder.decode("")
      option17Label = StringDecoder.decode("")
      option11Name = StringDecoder.decode("")
      option19Name = StringDecoder.decode("")
      option9Label = StringDecoder.decode("")
      option7Label = StringDecoder.decode("")
      option5Name = StringDecoder.decode("")
      option19Label = StringDecoder.decode("")
      option1Name = StringDecoder.decode("")
      option6Name = StringDecoder.decode("")
    }
  }
}
