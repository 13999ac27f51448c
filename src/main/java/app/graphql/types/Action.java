package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class Action {
    public static final ActionCompanion Companion = new ActionCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
