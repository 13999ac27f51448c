package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class ZincInterfaceType {
    public static final InterfaceTypeBindingA factory = new InterfaceTypeBindingA(null);

    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}
