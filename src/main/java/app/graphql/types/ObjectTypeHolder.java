/*
 * Holds one object type, built once at class initialization from a decoded name, beside an
 * ObjectTypeHolderRef instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder {
    public static final ObjectTypeHolderRef Companion = new ObjectTypeHolderRef();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
