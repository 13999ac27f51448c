package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class EchoInterfaceType {
    public static final NodeInterfaceType factory = new NodeInterfaceType(null);

    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}
