package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SableObjectType {
    public static final ObjectTypeHolderO9 factory = new ObjectTypeHolderO9(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
