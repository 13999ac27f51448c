/*
 * Builds one interface-free object type once; the companion field initializes before it does.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeSeventeen {
    public static final ObjectTypeAccessor52 companion = new ObjectTypeAccessor52();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
