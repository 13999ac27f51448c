/*
 * Declares an empty class that has no fields, methods or companion state.
 */
package app.graphql2

class EmptyDataHolder
