/*
 * Pairs a non-null label with a non-null payload of any type.
 */
package app.graphql.data

data class ObjectValue(
    val label: String,
    val payload: Any,
)
