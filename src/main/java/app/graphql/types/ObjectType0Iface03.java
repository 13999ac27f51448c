package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface03 {
    public static final ObjectTypeRefF companion = new ObjectTypeRefF(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
