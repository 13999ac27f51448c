/*
 * Declares an empty class; it carries no data and adds no behaviour.
 */
package app.graphql2

class DefaultsHolderC {
}
