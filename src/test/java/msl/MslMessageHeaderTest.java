package msl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.netflix.mediaclient.util.StatusChecker;
import com.netflix.msl.MslMessageException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// An MSL header in the plain form that the MSL stand-in reads. Its keys are hidden and all read as "", so one
// value stands for the message id and the action code that the MSL agent checks.
@RunWith(RobolectricTestRunner.class)
public class MslMessageHeaderTest {
    private static MslMessageHeader header(String json) throws Exception {
        d3.k_2 ctx = new d3.k_2();
        x2.d_2 entity = x2.d_2.a(ctx, ctx.d().b());
        return new MslMessageHeader(ctx, json.getBytes(StandardCharsets.UTF_8), entity, new byte[0]);
    }

    @Test
    public void theActionCodeOfAHeaderIsWhatTheAgentChecks() throws Exception {
        MslMessageHeader header = header("{\"\":207007}");
        assertEquals(207007, header.getMessageId());
        assertTrue(StatusChecker.matchesStatus(header, 207007));
        assertFalse(StatusChecker.matchesStatus(header, 204042));
        assertFalse(StatusChecker.matchesStatus(null, 207007));
    }

    @Test
    public void aMessageIdOutOfRangeIsRefused() {
        assertThrows(MslMessageException.class, () -> header("{\"\":-1}"));
    }
}
