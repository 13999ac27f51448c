/*
 * Declares an Apollo CustomScalarType from two decoded strings, the schema type name and the
 * mapped class name.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class AccountScalar {
    public static final AccountScalarCompanion Companion = new AccountScalarCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}
