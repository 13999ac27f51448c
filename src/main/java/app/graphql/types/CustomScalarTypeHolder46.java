/*
 * Builds one Apollo custom scalar type when the class loads, passing two names through
 * StringDecoder.decode as its arguments.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarTypeHolder46 {
    public static final CustomScalarHolderT4 Companion = new CustomScalarHolderT4();
    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}
