/*
 * One Apollo ObjectType constructed at class load, with a companion whose getter returns it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GreeterObjectType {
    public static final GreeterObjectTypeCompanion companion = new GreeterObjectTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
