/*
 * Builds one Apollo ObjectType at class load; the companion's schemaType getter returns it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FragmentBAdapter {
    public static final FragmentBAdapterCompanion Companion = new FragmentBAdapterCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
