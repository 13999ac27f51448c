package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeEighteen {
    public static final ObjectTypeAccessor82 companion = new ObjectTypeAccessor82(null);

    public static final ObjectType objectType = new ObjectType(StringDecoder.decode(""), null, null, 6, null);
}
