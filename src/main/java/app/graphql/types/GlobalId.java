/*
 * Holds an Apollo ObjectType built at class load, exposed through the companion's objectType
 * getter.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GlobalId {
    public static final GlobalIdCompanion Companion = new GlobalIdCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
