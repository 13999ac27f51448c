package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType01 {
    public static final InterfaceTypeRef companion = new InterfaceTypeRef(null);
    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}
