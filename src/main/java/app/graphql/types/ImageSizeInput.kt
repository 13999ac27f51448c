/*
 * Input object of six Apollo Optionals, all Absent by default; only width is typed, as Int?.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class ImageSizeInput(
  val width: Optional<Int?> = Optional.Absent,
  val height: Optional<*> = Optional.Absent,
  val maxWidth: Optional<*> = Optional.Absent,
  val maxHeight: Optional<*> = Optional.Absent,
  val quality: Optional<*> = Optional.Absent,
  val dpi: Optional<*> = Optional.Absent
)
