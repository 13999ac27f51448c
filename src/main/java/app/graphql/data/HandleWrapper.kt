/*
 * Holds a single object handle, which may be null.
 */
package app.graphql.data

data class HandleWrapper(
    val handle: ObjectHandle?,
)
