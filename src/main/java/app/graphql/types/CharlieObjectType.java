package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class CharlieObjectType {
    public static final PostObjectType factory = new PostObjectType(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
