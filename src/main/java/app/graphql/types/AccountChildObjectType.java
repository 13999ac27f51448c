/*
 * Holds one Apollo ObjectType, built once at class load, with a companion whose getter reads it
 * back.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AccountChildObjectType {
    /**
     * Created before type is assigned, which is harmless because the getter reads type only when
     * called.
     */
    public static final AccountChildObjectTypeCompanion Companion = new AccountChildObjectTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
