/*
 * Declares a class with no members, state or behaviour.
 */
package app.graphql.types

class EmptyMarker
