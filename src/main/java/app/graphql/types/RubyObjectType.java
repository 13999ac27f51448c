package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class RubyObjectType {
    public static final ObjectTypeHolderO8 factory = new ObjectTypeHolderO8(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
