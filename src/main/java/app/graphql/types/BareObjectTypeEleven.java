package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeEleven {
    public static final BareObjectTypeElevenCompanion companion = new BareObjectTypeElevenCompanion(null);

    public static final ObjectType objectType = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
