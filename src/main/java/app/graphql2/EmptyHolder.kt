/*
 * Declares a class with no members, so its instances carry no data.
 */
package app.graphql2

class EmptyHolder
