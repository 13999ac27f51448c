/*
 * Wraps an optional list of optional PublicUserResult entries as Apollo Query.Data, so it can
 * serve as a query's response data. Equality and hashing defer to the list.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class PublicUsersData(
  val ngpPublicUsers: List<PublicUserResult?>?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PublicUsersData) return false

    if (this.ngpPublicUsers != other.ngpPublicUsers) return false

    return true
  }

  override fun hashCode(): Int {
    // A null list hashes to 0, while an empty list hashes to 1 under the List contract.
    return ngpPublicUsers.hashCode()
  }

  override fun toString(): String {
    return buildString {
      append(toStringHead)
      append(ngpPublicUsers)
      append(')')
    }
  }

  companion object {
    lateinit var toStringHead: String
    init {
      initStrings()
    }

    // Decodes the string used by toString.
    fun initStrings(refresh: Boolean = false) {
      if (refresh) {
        initStrings(false)
      }

      toStringHead = UserSummary.decodeString("")
    }
  }
}
