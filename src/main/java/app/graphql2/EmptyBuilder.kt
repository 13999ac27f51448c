/*
 * Declares an empty class with no members, state or behaviour.
 */
package app.graphql2

class EmptyBuilder
