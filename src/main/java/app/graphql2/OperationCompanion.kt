/*
 * Declares another empty public class, with no members or state.
 */
package app.graphql2

public class OperationCompanion
