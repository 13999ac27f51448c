package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface05 {
    public static final ObjectTypeRefL companion = new ObjectTypeRefL(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
