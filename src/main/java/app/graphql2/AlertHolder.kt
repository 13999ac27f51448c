/*
 * Wraps a nullable alert and prints it between a decoded prefix and a closing parenthesis; the
 * companion decodes that prefix once, during class initialization, before any toString call.
 */
package app.graphql2

public data class AlertHolder(
  public val alert: AlertFieldsData?
) {
  public override fun toString(): String = StringBuilder(prefix).append(alert).append(')').toString()

  public companion object {
    public lateinit var prefix: String

    init {
      initStrings(false)
    }

    // Decodes the text used by toString.
    @JvmStatic
    public fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      prefix = UserSummary.decodeString("")
    }
  }
}
