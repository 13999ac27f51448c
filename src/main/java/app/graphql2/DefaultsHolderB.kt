/*
 * Declares an empty class with no fields, methods or companion object.
 */
package app.graphql2

class DefaultsHolderB {
}
