/*
 * Declares an empty class that holds nothing and overrides nothing inherited.
 */
package app.graphql2

class DefaultsHolderE {
}
