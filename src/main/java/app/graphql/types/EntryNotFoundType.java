/*
 * Holds an Apollo ObjectType built at class load; its companion's getter hands it back.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class EntryNotFoundType {
    public static final EntryNotFoundTypeCompanion Companion = new EntryNotFoundTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
