/*
 * An Apollo ObjectType built once at class load, reachable via GroupCompanion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class Group {
    public static final GroupCompanion companion = new GroupCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
