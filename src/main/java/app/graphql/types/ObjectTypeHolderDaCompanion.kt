/*
 * Declares an empty final class with a default constructor and no members.
 */
package app.graphql.types

class ObjectTypeHolderDaCompanion
