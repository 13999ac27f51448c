/*
 * ethereumAddress getter returning EthereumAddressHolder.type on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class EthereumAddressHolderCompanion {
    val ethereumAddress: CustomScalarType
        get() = EthereumAddressHolder.type
}
