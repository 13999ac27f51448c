package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NickelObjectType {
    public static final ObjectTypeHolderNo factory = new ObjectTypeHolderNo(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
