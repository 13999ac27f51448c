/*
 * Declares an empty class with no members, state or behavior.
 */
package app.graphql2

class NoArgsHolder
