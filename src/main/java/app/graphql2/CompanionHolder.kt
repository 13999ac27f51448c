/*
 * Declares an empty class with no fields, methods or companion.
 */
package app.graphql2

class CompanionHolder
