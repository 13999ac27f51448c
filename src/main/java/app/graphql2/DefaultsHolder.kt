/*
 * Declares an empty class with no members or state.
 */
package app.graphql2

class DefaultsHolder
