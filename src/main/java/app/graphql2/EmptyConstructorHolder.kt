/*
 * Declares a class with no members, only its default no-argument constructor.
 */
package app.graphql2

class EmptyConstructorHolder
