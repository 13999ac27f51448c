package app.filecache;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;

// What one run writes (off the main thread) the next run's scan finds. The entries have no key (nobody is signed in):
// a key's folder name is made with the hex digits, a hidden string (README, "Transport agents and log upload").
@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theNextRunFindsTheEnvelopesLeftOnDisk() throws Exception {
        File dir = folder.newFolder();
        Thread run = new Thread(() -> {
            FileCache cache = new FileCache(dir);
            cache.put("1700000000000", "{\"deltas\":[[1,2]]}".getBytes(StandardCharsets.UTF_8), null);
            cache.put("1700000000001", "{}".getBytes(StandardCharsets.UTF_8), null);
        });
        run.start();
        run.join();
        FileCache cache = new FileCache(dir);

        assertEquals(2, cache.scanDirectory(dir));
        assertEquals(20L, cache.totalSize);
    }

    @Test
    public void aSecondPutUnderTheSameIdCountsItsFileOnce() throws Exception {
        FileCache cache = new FileCache(folder.newFolder());
        Thread run = new Thread(() -> {
            cache.put("1700000000000", new byte[3], null);
            cache.put("1700000000000", new byte[3], null);
        });
        run.start();
        run.join();

        assertEquals(3L, cache.totalSize);
    }

    @Test(expected = IllegalStateException.class)
    public void writingOnTheMainThreadIsRefused() throws Exception {
        new FileCache(folder.newFolder()).put("1700000000000", new byte[1], null);
    }
}
