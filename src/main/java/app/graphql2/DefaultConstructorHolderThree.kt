/*
 * Declares an empty class with no members beyond its default constructor.
 */
package app.graphql2

class DefaultConstructorHolderThree
