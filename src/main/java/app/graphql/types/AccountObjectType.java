/*
 * Builds an Apollo ObjectType once at class load and exposes a companion that reads it back.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AccountObjectType {
    public static final AccountObjectTypeCompanion Companion = new AccountObjectTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
