/*
 * Provides one object type with no interfaces, built once by the static field initializer.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeFourteen {
    public static final ObjectTypeAccessor210 companion = new ObjectTypeAccessor210();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
