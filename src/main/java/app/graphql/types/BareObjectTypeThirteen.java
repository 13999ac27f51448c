package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeThirteen {
    public static final BareObjectTypeThirteenCompanion companion = new BareObjectTypeThirteenCompanion(null);

    public static final ObjectType objectType = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
