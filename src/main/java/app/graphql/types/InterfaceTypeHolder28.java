package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeHolder28 {
    public static final InterfaceTypeBindingB Companion = new InterfaceTypeBindingB(null);
    public static final InterfaceType interfaceType = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}
