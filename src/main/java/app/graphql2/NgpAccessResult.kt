/*
 * Holds a typename and two nullable fragment results, with data-class value equality.
 */
package app.graphql2

data class NgpAccessResult(
    val typename: String,
    val onNgpAccess: NgpTokenRenewal?,
    val onNgpAccessDeniedError: ActionItem?
)
