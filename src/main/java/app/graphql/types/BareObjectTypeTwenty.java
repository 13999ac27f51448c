/*
 * Creates one interface-free object type during class initialization, after its companion field is
 * set.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeTwenty {
    public static final ObjectTypeAccessor122 companion = new ObjectTypeAccessor122();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
