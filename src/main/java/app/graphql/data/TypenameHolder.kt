/*
 * Holds one typename string; the companion keeps a string from IdAdapter.
 */
package app.graphql.data

data class TypenameHolder(
    val typename: String,
) {
    companion object {
        val typenameMessage: String = IdAdapter.decryptString("")
    }
}
