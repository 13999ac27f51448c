/*
 * Pairs a type name with an optional DefaultGamesPage and gives them value equality, hashing and a
 * labelled text form, whose labels the companion sets when the class loads.
 */
package app.graphql2

class DefaultGamesSdkPageData(val typename: String, val page: DefaultGamesPage?) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    else if (other !is DefaultGamesSdkPageData) return false

    if (typename != other.typename) return false

    if (page != other.page) return false

    return true
  }

  /**
   * A null page adds 0, so a typename hash of 5 with no page gives 155.
   */
  public override fun hashCode(): Int = typename.hashCode() * 31 + (page?.hashCode() ?: 0)

  public override fun toString(): String = prefix + typename + suffix + page + ')'

  companion object {
    private lateinit var prefix: String

    private lateinit var suffix: String

    init {
      initStrings(initial = false)
    }

    private fun initStrings(initial: Boolean): Unit {
      if (initial) {
        initStrings(initial = false)
      }
      prefix = UserSummary.decodeString("")
      suffix = UserSummary.decodeString("")
    }
  }
}
