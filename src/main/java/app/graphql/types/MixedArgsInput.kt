/*
 * Carries two required strings and one Optional argument as a data class, so equality and hashing
 * cover all three, while toString uses labels kept in the companion.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class MixedArgsInput(
  val first: String,
  val second: String,
  val third: Optional<*>
) {
  /**
   * Builds prefix, first, separatorOne, second, separatorTwo, then passes that builder, third and
   * ')' to OptionalStringBuilderG.appendOptional, whose result is returned.
   */
  override fun toString(): String = OptionalStringBuilderG.appendOptional(
      StringBuilder(prefix).append(first).append(separatorOne).append(second).append(separatorTwo),
      third,
      ')'
  )
  companion object {
    // Labels for toString, decoded once when the class loads
    private val prefix: String = StringDecoder.decode("")
    private val separatorOne: String = StringDecoder.decode("")
    private val separatorTwo: String = StringDecoder.decode("")
  }
}
