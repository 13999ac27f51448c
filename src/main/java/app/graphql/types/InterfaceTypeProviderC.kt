/*
 * Exposes XrayInterfaceType.type as an Apollo InterfaceType through an instance method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeProviderC {
    fun getType(): InterfaceType = XrayInterfaceType.type
}
