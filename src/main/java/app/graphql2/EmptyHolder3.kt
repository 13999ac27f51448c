/*
 * Declares a class with no state and only a public no-argument constructor.
 */
package app.graphql2

public class EmptyHolder3 {
  public constructor()
}
