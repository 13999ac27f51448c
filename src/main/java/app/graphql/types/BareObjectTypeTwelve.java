package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeTwelve {
    public static final BareObjectTypeTwelveCompanion companion = new BareObjectTypeTwelveCompanion(null);

    public static final ObjectType objectType = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
