/*
 * fromRawValue maps a raw string back to its ViewMode constant and returns UNKNOWN for a string
 * that no constant has.
 */
package app.graphql.types;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnumLookupTest {
    @Test
    public void aRawValueFindsItsConstantAndAnyOtherFallsBackToUnknown() {
        assertEquals(ViewMode.DEFAULT, ViewMode.Companion.fromRawValue(ViewMode.DEFAULT.getValue()));
        assertEquals(ViewMode.UNKNOWN, ViewMode.Companion.fromRawValue("not a view mode"));
    }
}
