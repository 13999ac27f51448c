package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolderEo {
    public static final ObjectTypeHolderEoCompanion Companion = new ObjectTypeHolderEoCompanion(null);
    public static final ObjectType type;

    static {
        String name = StringDecoder.decode("");
        type = new ObjectType(name, null, null, 6, null);
    }
}
