/*
 * Declares an empty class with no fields, methods or state.
 */
package app.graphql2

class DefaultHolder
