package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class DeltaObjectType {
    public static final CommentObjectType factory = new CommentObjectType(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
