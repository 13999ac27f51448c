package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolderD8 {
    public static final ObjectTypeHolderD8Companion Companion = new ObjectTypeHolderD8Companion(null);
    public static final ObjectType type;

    static {
        String name = StringDecoder.decode("");
        type = new ObjectType(name, null, null, 6, null);
    }
}
