/*
 * Response union: __typename plus nullable onUpiHandleAvailable and onUpiHandleUnavailableError
 * branches.
 */
package app.graphql2

data class UpiHandleResult2(
    val __typename: String,
    val onUpiHandleAvailable: LocalizedDescriptionData?,
    val onUpiHandleUnavailableError: AlertHolder?
)
