/*
 * Fragment data holding one optional ContentRating value named inner.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

data class InnerWrapperData(
  val inner: ContentRating?,
) : Fragment.Data
