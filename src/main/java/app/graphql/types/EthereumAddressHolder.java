/*
 * Declares an Apollo CustomScalarType from two decoded strings, reachable through the INSTANCE
 * companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class EthereumAddressHolder {
    public static final EthereumAddressHolderCompanion INSTANCE = new EthereumAddressHolderCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}
