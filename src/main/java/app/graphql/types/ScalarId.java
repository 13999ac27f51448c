package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class ScalarId {
    public static final ScalarIdCompanion companion = new ScalarIdCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}
