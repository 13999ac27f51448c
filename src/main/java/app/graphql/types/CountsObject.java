/*
 * One Apollo ObjectType built at class load, plus a Companion instance that reads it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class CountsObject {
    public static final CountsObjectCompanion Companion = new CountsObjectCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
