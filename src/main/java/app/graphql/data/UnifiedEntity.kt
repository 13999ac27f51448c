/*
 * Holds a typename, an id and an optional GameSummaryWrapper, with value equality. toString joins
 * them using text pieces that the companion loads into lateinit fields when it is initialised,
 * before any instance can use them.
 */
package app.graphql.data

class UnifiedEntity(
  val typename: String,
  val unifiedEntityId: String,
  val onGame: GameSummaryWrapper?,
) {

  companion object {
    lateinit var typenameParamLabel: String

    lateinit var toStringPrefix: String

    lateinit var typenameSeparator: String

    lateinit var unifiedEntityIdLabel: String

    lateinit var onGameSeparator: String

    init {
      initStrings()
    }

    fun initStrings(force: Boolean = false) {
      // force only makes the assignments run twice; the fields end with the same values either
      // way.
      if (force) {
        initStrings()
      }
      typenameParamLabel = IdAdapter.decryptString("")
      toStringPrefix = IdAdapter.decryptString("")
      typenameSeparator = IdAdapter.decryptString("")
      unifiedEntityIdLabel = IdAdapter.decryptString("")
      onGameSeparator = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnifiedEntity) return false

    if (typename != other.typename) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (onGame != other.onGame) return false

    return true
  }

  /**
   * Typename "a", id "b" and a null onGame give (97 * 31 + 98) * 31 + 0 = 96255.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    result = 31 * result + (onGame?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // The capacity is only a starting size. The builder grows when onGame's text exceeds it, and a
    // null onGame is appended as null.
    val str = StringBuilder(toStringPrefix.length + typename.length + typenameSeparator.length +
            unifiedEntityId.length + onGameSeparator.length + 3)
    str.append(toStringPrefix)
    str.append(typename)
    str.append(typenameSeparator)
    str.append(unifiedEntityId)
    str.append(onGameSeparator)
    str.append(onGame)
    str.append(')')
    return str.toString()
  }
}
