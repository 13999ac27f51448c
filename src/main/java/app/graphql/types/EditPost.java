/*
 * One Apollo ObjectType created at class load, exposed to Kotlin callers via EditPostCompanion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class EditPost {
    public static final EditPostCompanion companion = new EditPostCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
