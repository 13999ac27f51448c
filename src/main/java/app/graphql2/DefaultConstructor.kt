/*
 * Declares an empty class with only the implicit no-argument constructor.
 */
package app.graphql2

class DefaultConstructor
