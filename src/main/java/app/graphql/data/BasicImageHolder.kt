/*
 * Holds a type name and a StringPair image with value equality and a labelled text form. The label
 * strings are set by the companion's init blocks when the class is first initialized, and toString
 * reads them, so those blocks must have run first.
 */
package app.graphql.data

class BasicImageHolder(
  val __typename: String,
  val basicImage: StringPair
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BasicImageHolder) return false

    if (__typename != other.__typename) return false
    if (basicImage != other.basicImage) return false

    return true
  }

  /**
   * Combines both field hashes with the factor 31; for example, a type hash of 2 and an image hash
   * of 5 give 31*2+5 = 67.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + basicImage.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder()
      .append(LABEL_START)
      .append(__typename)
      .append(
        LABEL_END)
      .append(basicImage)
      .append(')')
      .toString()

  companion object {
    lateinit var LABEL_START : String
    lateinit var LABEL_END : String

    init {
      initLabels()
    }

    fun initLabels(reinit: Boolean = false) {
      if (reinit) initLabels()

      LABEL_START = IdAdapter.decryptString("")
      LABEL_END = IdAdapter.decryptString("")
    }

    lateinit var MESSAGE_TYPENAME : String
    lateinit var MESSAGE_BASIC_IMAGE : String

    init {
      initMessages()
    }

    fun initMessages(reinit: Boolean = false) {
      if (reinit) initMessages()

      MESSAGE_TYPENAME = IdAdapter.decryptString("")
      MESSAGE_BASIC_IMAGE = IdAdapter.decryptString("")
    }
  }
}
