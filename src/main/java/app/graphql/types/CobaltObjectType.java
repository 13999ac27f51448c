package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class CobaltObjectType {
    public static final ObjectTypeProviderN factory = new ObjectTypeProviderN(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
