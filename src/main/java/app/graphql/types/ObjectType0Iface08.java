package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface08 {
    public static final ObjectTypeProvider02 companion = new ObjectTypeProvider02(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
