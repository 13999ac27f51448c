/*
 * An Apollo ObjectType constructed once at class load, with a companion exposing it to Kotlin.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class CreatePost {
    public static final CreatePostCompanion companion = new CreatePostCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
