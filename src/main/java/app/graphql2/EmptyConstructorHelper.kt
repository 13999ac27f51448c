/*
 * Declares a class with no members and only the default no-argument constructor.
 */
package app.graphql2

class EmptyConstructorHelper
