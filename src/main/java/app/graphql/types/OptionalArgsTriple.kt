/*
 * Carries three Optional arguments as a data class, so equality and hashing cover all three, while
 * toString uses labels kept in the companion.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class OptionalArgsTriple(
  val first: Optional<*>,
  val second: Optional<*>,
  val third: Optional<*>
) {
  /**
   * Builds prefix, first, separator, second, suffix, then passes that builder, third and ')' to
   * OptionalStringBuilderG.appendOptional, whose result is returned.
   */
  override fun toString(): String = OptionalStringBuilderG.appendOptional(
      StringBuilder(prefix).append(first).append(separator).append(second).append(suffix),
      third,
      ')'
  )
  companion object {
    // Labels for toString, decoded once when the class loads
    private val prefix: String = StringDecoder.decode("")
    private val separator: String = StringDecoder.decode("")
    private val suffix: String = StringDecoder.decode("")
  }
}
