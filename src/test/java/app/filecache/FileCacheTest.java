package app.filecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

// Writing, reading and removing an entry go through StringUtils, which can't load while its charset name is
// hidden (README, "Transport agents and log upload"); the scan of what an earlier run left does not.
@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theNextRunFindsTheEnvelopesLeftOnDisk() throws Exception {
        File dir = folder.newFolder();
        Files.write(new File(dir, "1").toPath(), "{\"deltas\":[[1,2]]}".getBytes("UTF-8"));
        Files.write(new File(dir, "2").toPath(), "{}".getBytes("UTF-8"));
        FileCache cache = new FileCache(dir);

        assertEquals(2, cache.scanDirectory(dir));
        assertEquals(20L, cache.totalSize);
        assertNull(((FileCacheEntry) cache.entries.get("1")).key);
    }

    @Test(expected = IllegalStateException.class)
    public void writingOnTheMainThreadIsRefused() throws Exception {
        new FileCache(folder.newFolder()).put("1700000000000", new byte[1], null);
    }
}
