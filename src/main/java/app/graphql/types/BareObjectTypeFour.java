/*
 * Builds one interface-free object type, exposed under the field name type rather than objectType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeFour {
    public static final BareObjectTypeFourHolder companion = new BareObjectTypeFourHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
