/*
 * Round-trips generated GraphQL data classes through their Apollo adapters using in-memory maps.
 * reader() opens the top-level object so that an adapter reads fields from inside it. A
 * MapJsonWriter collects what an adapter writes, for comparison with the input map.
 */
package app.graphql.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.MapJsonReader;
import com.apollographql.apollo3.api.json.MapJsonWriter;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

// Every field and type name is hidden and reads as "", so these objects hold one name each.
public class GraphQlDataTest {
    /**
     * The adapters read an object's fields, not the object itself, so the reader is returned
     * already positioned inside the object.
     */
    private static MapJsonReader reader(Map<String, Object> json) {
        MapJsonReader reader = new MapJsonReader(json, Collections.emptyList());
        reader.beginObject();
        return reader;
    }

    @Test
    public void anObjectIsReadIntoItsDataClassAndWrittenBack() {
        // The single field value 42 becomes Runtime(42), and writing that back inside an opened
        // object gives the same map.
        Runtime runtime = IntValueAdapter.INSTANCE.fromJson(reader(Map.of("", 42)), CustomScalarAdapters.Empty);
        assertEquals(new Runtime(42), runtime);
        MapJsonWriter writer = new MapJsonWriter();
        writer.beginObject();
        IntValueAdapter.INSTANCE.toJson(writer, CustomScalarAdapters.Empty, runtime);
        writer.endObject();
        assertEquals(Map.of("", 42), writer.root());
    }

    @Test
    public void aFragmentIsLeftOutWhenTheTypenameIsNoneOfItsTypes() {
        // "Other" matches none of the fragments' types, so only the title is filled, from the
        // typename; both fragment-backed parts stay null.
        ProfileData status = NodeAdapter2.INSTANCE.fromJson(reader(Map.of("", "Other")), CustomScalarAdapters.Empty);
        assertEquals("Other", status.getTitle());
        assertNull(status.getAuthor());
        assertNull(status.getStats());
    }

    @Test
    public void anObjectWithoutItsTypenameIsRefused() {
        // An empty object has no typename, and the adapter throws IllegalStateException instead of
        // building a partial object.
        assertThrows(IllegalStateException.class,
                () -> LinkedItemAdapter2.INSTANCE.fromJson(reader(Map.of()), CustomScalarAdapters.Empty));
    }
}
