package app.queue;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueStoreTest {
    // The journal's database name is hidden (""), and Room refuses it: the open stops before any request is kept.
    @Test
    public void theJournalStopsAtItsHiddenDatabaseName() {
        RequestQueueStore store = new RequestQueueStore(RuntimeEnvironment.getApplication());
        assertThrows(IllegalArgumentException.class,
                () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.getPending(continuation)));
        assertNull(store.database);
    }
}
