/*
 * One Apollo ObjectType, built at class load, reachable from Java or via BookCompanion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class Book {
    public static final BookCompanion companion = new BookCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
