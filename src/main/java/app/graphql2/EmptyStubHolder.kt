/*
 * Declares a class with no properties and no declared members.
 */
package app.graphql2

class EmptyStubHolder
