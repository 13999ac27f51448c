package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType03 {
    public static final InterfaceTypeRefC companion = new InterfaceTypeRefC(null);
    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}
