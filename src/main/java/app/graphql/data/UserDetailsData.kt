/*
 * Fragment data holding a required internal typename and six optional nested values, plus a
 * mutable companion integer shared by all instances.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

data class UserDetailsData(
  internal val typename: String,
  val avatar: ItemId?,
  val profile: Identifier?,
  val stats: RecordId?,
  val badges: PackageIdentity?,
  val location: RecordId2?,
  val settings: IdentifierHolder?,
) : Fragment.Data {
  companion object {
    var cachedHashSeed: Int = 8784
  }
}
