/*
 * Exposes an Apollo object type built from a decoded name with no interfaces, beside a provider
 * instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class QuartzObjectType {
    public static final QuartzObjectTypeHolder factory = new QuartzObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
