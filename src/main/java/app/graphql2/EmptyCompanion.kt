/*
 * Declares a bare class with no fields, methods or companion.
 */
package app.graphql2

class EmptyCompanion
