package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FoxtrotObjectType {
    public static final PhotoObjectType factory = new PhotoObjectType(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
