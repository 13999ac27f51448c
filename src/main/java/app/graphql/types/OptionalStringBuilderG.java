/*
 * Appends the optional's string form, then the character, to the given builder and returns its
 * whole contents.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.Optional;

public abstract class OptionalStringBuilderG {
    public static String appendOptional(StringBuilder stringBuilder, Optional optional, char c) {
        stringBuilder.append(optional);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }
}
