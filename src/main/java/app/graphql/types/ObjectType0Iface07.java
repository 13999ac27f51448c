package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface07 {
    public static final ObjectTypeProvider01 companion = new ObjectTypeProvider01(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
