/*
 * Declares an empty public class with no members or behaviour.
 */
package app.graphql2

public class ModelCompanion
