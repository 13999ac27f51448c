package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeFour {
    public static final BareObjectTypeFourCompanion companion = new BareObjectTypeFourCompanion(null);

    public static final ObjectType objectType = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
