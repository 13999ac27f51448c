package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UmberObjectType {
    public static final ObjectTypeHolderOc factory = new ObjectTypeHolderOc(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
