/*
 * Declares an empty class that has no members, state or behaviour.
 */
package app.graphql2

public class EmptyMarkerB
