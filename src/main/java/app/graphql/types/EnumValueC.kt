/*
 * One-constant enum: UNKNOWN__, with a rawValue decoded when the enum loads.
 */
package app.graphql.types

enum class EnumValueC(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""))
}
