/*
 * Declares an empty class with no members of its own at all.
 */
package app.graphql2

class DefaultsHolderD {
}
