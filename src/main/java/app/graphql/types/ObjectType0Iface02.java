package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface02 {
    public static final ObjectTypeRefD companion = new ObjectTypeRefD(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
