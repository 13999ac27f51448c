package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolderF9 {
    public static final ObjectTypeHolderF9Companion Companion = new ObjectTypeHolderF9Companion(null);
    public static final ObjectType type;

    static {
        String name = StringDecoder.decode("");
        type = new ObjectType(name, null, null, 6, null);
    }
}
