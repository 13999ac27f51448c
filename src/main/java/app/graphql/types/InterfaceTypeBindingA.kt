/*
 * Returns the InterfaceType stored in ZincInterfaceType.type through an instance method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

public class InterfaceTypeBindingA {
    fun getInterfaceType(): InterfaceType = ZincInterfaceType.type
}
