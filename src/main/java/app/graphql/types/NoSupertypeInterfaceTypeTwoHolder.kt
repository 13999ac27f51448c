/*
 * Returns the InterfaceType stored in NoSupertypeInterfaceTypeTwo's interfaceType property.
 */
package app.graphql.types

class NoSupertypeInterfaceTypeTwoHolder {
  fun getType():
      com.apollographql.apollo3.api.InterfaceType = app.graphql.types.NoSupertypeInterfaceTypeTwo.interfaceType
}
