package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class QuartzObjectType {
    public static final ObjectTypeHolderO7 factory = new ObjectTypeHolderO7(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
