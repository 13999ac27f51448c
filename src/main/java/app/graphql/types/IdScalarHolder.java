/*
 * A CustomScalarType holder distinct from IdScalar, built from two decoded strings at class load.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class IdScalarHolder {
    public static final IdScalarHolderCompanion Companion = new IdScalarHolderCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}
