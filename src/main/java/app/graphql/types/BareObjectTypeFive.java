/*
 * Holds one schema object type that declares no interfaces, built once on first class use.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeFive {
    public static final BareObjectTypeFiveHolder companion = new BareObjectTypeFiveHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
