package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeEight {
    public static final BareObjectTypeEightCompanion companion = new BareObjectTypeEightCompanion(null);

    public static final ObjectType objectType = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
