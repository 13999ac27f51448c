/*
 * Builds one object type from a decoded name when the class initializes, and also exposes it
 * through a companion function.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ListEntryType {
    public static final ListEntryTypeCompanion companion = new ListEntryTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
