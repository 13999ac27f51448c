/*
 * Provides a single object type with no interfaces, constructed in its static field initializer.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeSixteen {
    public static final ObjectTypeAccessor42 companion = new ObjectTypeAccessor42();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
