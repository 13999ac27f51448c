/*
 * Creates a single object type with no interfaces when the class is first initialized.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeNineteen {
    public static final ObjectTypeAccessor112 companion = new ObjectTypeAccessor112();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
