/*
 * Input object whose five fields are Apollo Optionals defaulting to Absent, so callers set only
 * what they need.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class ImageQueryInput(
  val imageType: Optional<ImageType?> = Optional.Absent,
  val request: Optional<*> = Optional.Absent,
  val fieldSelections: Optional<List<FieldSelection>?> = Optional.Absent,
  val requestParam: Optional<ImageSizeInput?> = Optional.Absent,
  val renderParam: Optional<RecordInput?> = Optional.Absent
)
