/*
 * Declares an empty class with no fields or methods.
 */
package app.graphql2

class EmptyHolderC {
}
