package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NestedItem {
    public static final ObjectTypeProvider7 factory = new ObjectTypeProvider7(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
