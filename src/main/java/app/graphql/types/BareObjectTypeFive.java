package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeFive {
    public static final BareObjectTypeFiveCompanion companion = new BareObjectTypeFiveCompanion(null);

    public static final ObjectType objectType = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
