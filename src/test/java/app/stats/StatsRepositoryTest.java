package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.room.Room;

import com.netflix.games.progression.stats.db.Stat;
import com.netflix.games.progression.stats.db.StatsDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsRepositoryTest {
    // The stats database's name is hidden (""), and Room refuses it: nothing can be queued through the default open.
    @Test
    public void theDefaultOpenStopsAtTheHiddenDatabaseName() {
        StatsRepository repository = new StatsRepository(RuntimeEnvironment.getApplication(), null);
        assertThrows(IllegalArgumentException.class, repository::getDatabase);
    }

    // Behind that stop, through the repository's database factory: a stat waits in the queue of its profile.
    @Test
    public void aStatIsQueuedForItsProfile() {
        List<List<Stat>> loaded = new ArrayList<>();
        StatsRepository repository = new StatsRepository(RuntimeEnvironment.getApplication(),
                (app.callbacks.CallbackDispatcher) loaded::add,
                (keys, name) -> Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatsDatabase.class)
                        .allowMainThreadQueries().build());
        Stat stat = new Stat("id-1", "profile-a", "coins", 30, 5, 0, 0);
        repository.insertStat(stat);
        repository.insertStat(new Stat("id-2", "profile-b", "coins", 4, 6, 0, 0));
        repository.loadStats("profile-a");
        assertEquals(List.of(List.of(), List.of(), List.of(stat)), loaded);
    }
}
