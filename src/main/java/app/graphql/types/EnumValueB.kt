/*
 * Holds only UNKNOWN__, its rawValue produced by StringDecoder.decode when the enum initialises.
 */
package app.graphql.types

enum class EnumValueB(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""))
}
