package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AlphaObjectType {
    public static final ObjectTypeProvider26 factory = new ObjectTypeProvider26(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
