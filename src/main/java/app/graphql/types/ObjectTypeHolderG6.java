package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolderG6 {
    public static final ObjectTypeHolderG6Companion Companion = new ObjectTypeHolderG6Companion(null);
    public static final ObjectType type;

    static {
        String name = StringDecoder.decode("");
        type = new ObjectType(name, null, null, 6, null);
    }
}
