package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolderG5 {
    public static final ObjectTypeHolderG5Companion Companion = new ObjectTypeHolderG5Companion(null);
    public static final ObjectType type;

    static {
        String name = StringDecoder.decode("");
        type = new ObjectType(name, null, null, 6, null);
    }
}
