package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarHolderFq {
    public static final CustomScalarHolderFqCompanion Companion = new CustomScalarHolderFqCompanion(null);
    public static final CustomScalarType type;

    static {
        type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
