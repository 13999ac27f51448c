package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BravoObjectType {
    public static final UserObjectType factory = new UserObjectType(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
