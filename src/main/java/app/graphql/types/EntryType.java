/*
 * An Apollo ObjectType built once at class load, with a companion for access.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class EntryType {
    public static final EntryTypeCompanion Companion = new EntryTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
