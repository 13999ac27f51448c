/*
 * Gives instances access to the InterfaceType held in InterfaceTypeHolder28.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

public class InterfaceTypeBindingB {
    fun getInterfaceType(): InterfaceType = InterfaceTypeHolder28.type
}
