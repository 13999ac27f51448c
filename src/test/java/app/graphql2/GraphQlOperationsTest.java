/*
 * Checks how generated operations write their variables and read their results. variables()
 * serialises an operation's variables as JSON text into an okio buffer, and object() wraps a value
 * under the single "" key. Adapters are driven over MapJsonReader and MapJsonWriter. The tests
 * cover list inputs, Optional fields, lists that contain nulls, the unknown-enum fallback, and
 * adapters that refuse to read or write.
 */
package app.graphql2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.adapters.ReleaseStatusAdapter;
import app.adapters.UnreadableQueryAdapter;
import app.adapters.UnsupportedAdapter1;
import app.graphql.types.EnumSchemaTypeB;
import app.graphql.types.MixedArgsInput;
import app.graphql.types.OptionalArgsTriple;
import app.graphql.types.ReleaseStatus;
import app.graphql.types.StringPairInput;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Operation;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter;
import com.apollographql.apollo3.api.json.MapJsonReader;
import com.apollographql.apollo3.api.json.MapJsonWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import org.junit.Test;

// Every field and variable name is hidden and reads as "". JSON text keeps repeated names, so variables are
// compared as text; a read result holds one name per object.
public class GraphQlOperationsTest {
    /**
     * serializeVariables writes only name-value pairs, so the surrounding braces are opened and
     * closed here. flush moves the writer's output into the buffer before it is read back as
     * UTF-8.
     */
    private static String variables(Operation<?> operation) throws IOException {
        Buffer buffer = new Buffer();
        BufferedSinkJsonWriter writer = new BufferedSinkJsonWriter(buffer, null);
        writer.beginObject();
        operation.serializeVariables(writer, CustomScalarAdapters.Empty);
        writer.endObject();
        writer.flush();
        return buffer.readUtf8();
    }

    /**
     * A mutable HashMap is used instead of Map.of because Map.of rejects null values, and some
     * tests wrap null.
     */
    private static Map<String, Object> object(Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put("", value);
        return map;
    }

    @Test
    public void theUnlockMutationWritesEachAchievementAsAnInputObject() throws IOException {
        UnlockAchievementsMutation unlock = new UnlockAchievementsMutation(Arrays.asList(
                new StringPairInput("first", "2024-01-01"), new StringPairInput("second", "2024-01-02")));
        // Each StringPairInput is written as an object with its two fields in constructor order,
        // and the list becomes a JSON array in list order.
        assertEquals("{\"\":[{\"\":\"first\",\"\":\"2024-01-01\"},{\"\":\"second\",\"\":\"2024-01-02\"}]}",
                variables(unlock));
    }

    @Test
    public void absentOptionalInputFieldsAreLeftOutAndPresentNullsWritten() throws IOException {
        LoginMutation save = new LoginMutation(
                new MixedArgsInput("a", "b", Optional.Absent.INSTANCE),
                new OptionalArgsTriple(new Optional.Present<>(3), Optional.Absent.INSTANCE, new Optional.Present<>(null)),
                EnumSchemaTypeB.DEFAULT);
        // Absent optionals are left out entirely: the third field of MixedArgsInput and the middle
        // field of the triple do not appear, while Present(null) is written as null.
        assertEquals("{\"\":{\"\":\"a\",\"\":\"b\"},\"\":{\"\":3,\"\":null},\"\":\"\"}", variables(save));
        // A null triple argument is written as null for the whole object instead of being left
        // out.
        assertEquals("{\"\":{\"\":\"a\",\"\":\"b\"},\"\":null,\"\":\"\"}", variables(new LoginMutation(
                new MixedArgsInput("a", "b", Optional.Absent.INSTANCE), null, EnumSchemaTypeB.DEFAULT)));
    }

    @Test
    public void aResultIsReadThroughItsOperationsAdapterWithListsAndNulls() {
        // Three elements: an object holding true, a null element, and an object whose field is
        // null, so both a null list entry and a null field are covered.
        List<Object> infos = Arrays.asList(object(true), null, object(null));
        // object(object(infos)) nests the list two levels deep: the data root, then the object
        // that holds the list.
        RevokePushConsentData data = new RevokePushConsentMutation("player").adapter().fromJson(
                new MapJsonReader(object(object(infos)), Collections.emptyList()), CustomScalarAdapters.Empty);
        assertEquals(Arrays.asList(new SuccessResult(true), null, new SuccessResult(null)),
                data.getRevokePushConsent().getInfos());

        // Writing the read data back reproduces the original map, null entries included.
        MapJsonWriter writer = new MapJsonWriter();
        new RevokePushConsentMutation("player").adapter().toJson(writer, CustomScalarAdapters.Empty, data);
        assertEquals(object(object(infos)), writer.root());
    }

    @Test
    public void anUnknownEnumValueFallsBackToUnknown() {
        // beginObject and nextName move the reader onto the bare value, which is what an enum
        // adapter reads.
        MapJsonReader reader = new MapJsonReader(object("RETIRED_LAST_YEAR"), Collections.emptyList());
        reader.beginObject();
        reader.nextName();
        // A raw value that no constant has becomes UNKNOWN__ instead of throwing.
        assertEquals(ReleaseStatus.UNKNOWN__, ReleaseStatusAdapter.INSTANCE.fromJson(reader, CustomScalarAdapters.Empty));
    }

    @Test
    public void theAdaptersOfInputsAndUnsupportedTypesRefuseToReadOrWrite() {
        // The reader is never opened; both adapters throw IllegalStateException when asked to
        // read.
        MapJsonReader reader = new MapJsonReader(object("x"), Collections.emptyList());
        assertThrows(IllegalStateException.class,
                () -> UnreadableQueryAdapter.INSTANCE.fromJson(reader, CustomScalarAdapters.Empty));
        assertThrows(IllegalStateException.class,
                () -> UnsupportedAdapter1.INSTANCE.fromJson(reader, CustomScalarAdapters.Empty));
        // Writing null through UnsupportedAdapter1 ends in a NullPointerException.
        assertThrows(NullPointerException.class,
                () -> UnsupportedAdapter1.INSTANCE.toJson(new MapJsonWriter(), CustomScalarAdapters.Empty, null));
    }
}
