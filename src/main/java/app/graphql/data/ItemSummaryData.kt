/*
 * Fragment data pairing a required name with an optional LinkFragment.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

data class ItemSummaryData(
  val name: String,
  val detail: LinkFragment?,
) : Fragment.Data
