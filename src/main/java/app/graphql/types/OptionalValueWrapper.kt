package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class OptionalValueWrapper(
  val value: Optional<*>
) {
  override fun toString(): String = OptionalStringBuilderG.appendOptional(StringBuilder(prefix),
      value, ')')
  companion object {
    // Label for toString, decoded once when the class loads
    private val prefix: String = StringDecoder.decode("")
  }
}
