/*
 * Declares an empty class that holds no state and defines no members.
 */
package app.graphql2

class DefaultsHolderA {
}
