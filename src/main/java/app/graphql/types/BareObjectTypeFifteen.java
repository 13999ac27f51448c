/*
 * Builds one object type with no interfaces; its name comes through StringDecoder.decode at load.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeFifteen {
    public static final ObjectTypeAccessor310 companion = new ObjectTypeAccessor310();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
