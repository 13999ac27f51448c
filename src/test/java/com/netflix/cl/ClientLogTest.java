/*
 * Drives the client logger with a sender that collects envelopes in a list, then checks batching,
 * contexts, sessions and JSON output by reading each envelope's deltas array. Tests check which
 * context and session ids appear in a delta. startLoggingInto runs before every test and is public
 * so others can reuse it: it restarts the Logger singleton, installs the collecting sender, and
 * flushes and then clears anything earlier tests left queued.
 */
package com.netflix.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.ContextType;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.envelope.CompactConsolidatedLoggingEnvelope;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.envelope.Operation;
import com.netflix.cl.model.envelope.ReverseDelta;
import com.netflix.cl.model.envelope.SimpleOperation;
import com.netflix.cl.model.event.discrete.game.AuthCheckFailed;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.model.event.session.action.RenderNavigationLevel;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracking.json.TrackingPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// The envelope's keys all decode to the same empty name, so its JSON keeps only the last one it writes: the
// deltas, each the ids of the states an event was logged with, the event's own id last.
@RunWith(RobolectricTestRunner.class)
public class ClientLogTest {
    /**
     * Envelopes handed to the sender, in the order sent; emptied by startLoggingInto before each
     * test.
     */
    private final List<LoggingEnvelope> sent = new ArrayList<>();

    @Before
    public void startWithNothingPending() {
        startLoggingInto(sent);
    }

    /** Starts the logger with a sender that collects every envelope into {@code sent}, and nothing pending. */
    public static void startLoggingInto(List<LoggingEnvelope> sent) {
        // Logger.INSTANCE is shared by every test in the run, so each test starts it again with a
        // default platform.
        Logger.INSTANCE.start(new Platform.PlatformImpl() {
        });
        Logger.INSTANCE.setEventSender(new EventSender() {
            @Override
            public void send(LoggingEnvelope envelope) {
                sent.add(envelope);
            }

            @Override
            public void sendWithProfile(LoggingEnvelope envelope, String profileGuid) {
                // Profile sends go into the same list, so the tests do not tell the two kinds
                // apart.
                sent.add(envelope);
            }
        });
        // Flush, then clear: whatever was still queued is sent into the list and thrown away, so
        // each test starts with an empty list and nothing pending.
        Logger.INSTANCE.flush();
        sent.clear();
    }

    @Test
    public void loggedEventReachesTheSenderInAnEnvelope() throws Exception {
        AuthCheckFailed event = new AuthCheckFailed("gameplay-1");
        Logger.INSTANCE.logEvent(event);
        // Logging an event only queues it; nothing reaches the sender until a flush or a full
        // batch.
        assertTrue(sent.isEmpty());

        Logger.INSTANCE.flush();
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).getNumberOfEvents());
        assertEquals(event.getId(), lastId(deltas(sent.get(0)).getJSONArray(0)));
        // The event's own field holds the gameplay id passed to the constructor.
        assertEquals("gameplay-1", event.toJSONObject().getString(""));

        // A second flush with nothing pending sends no further envelope.
        Logger.INSTANCE.flush();
        assertEquals(1, sent.size());
    }

    @Test
    public void fullBatchIsSentWithoutFlush() throws Exception {
        // 19 events stay queued; the 20th fills the batch and is sent without a flush, so one
        // envelope holds 20 deltas.
        for (int i = 0; i < 19; i++) {
            Logger.INSTANCE.logEvent(new AuthCheckFailed(null));
        }
        assertTrue(sent.isEmpty());
        Logger.INSTANCE.logEvent(new AuthCheckFailed(null));
        assertEquals(1, sent.size());
        assertEquals(20, deltas(sent.get(0)).length());
    }

    @Test
    public void eventsCarryTheContextsInEffect() throws Exception {
        Esn first = new Esn("esn-1");
        Esn second = new Esn("esn-2");
        Logger.INSTANCE.addContext(first);
        Logger.INSTANCE.addContext(second);
        Logger.INSTANCE.logEvent(new AuthCheckFailed(null));
        // The test expects adding the second Esn to have replaced the first, and this removal to
        // drop the second as well.
        Logger.INSTANCE.removeExclusiveContext(Esn.class);
        Logger.INSTANCE.logEvent(new AuthCheckFailed(null));
        Logger.INSTANCE.flush();

        JSONArray deltas = deltas(sent.get(0));
        assertTrue(ids(deltas.getJSONArray(0)).contains(second.getId()));
        assertFalse(ids(deltas.getJSONArray(0)).contains(first.getId()));
        // The event logged after the removal carries no Esn.
        assertFalse(ids(deltas.getJSONArray(1)).contains(second.getId()));
    }

    @Test
    public void sessionIsCarriedFromItsStartToItsEnd() throws Exception {
        NavigationLevel session = new NavigationLevel(AppView.gameDetails, null);
        // startSession returns the session's own id.
        Long sessionId = Logger.INSTANCE.startSession(session);
        assertEquals(Long.valueOf(session.getId()), sessionId);
        Logger.INSTANCE.logEvent(new AuthCheckFailed(null));
        Logger.INSTANCE.endSession(sessionId);
        Logger.INSTANCE.logEvent(new AuthCheckFailed(null));
        Logger.INSTANCE.flush();

        JSONArray deltas = deltas(sent.get(0));
        // Four entries in order: the session start with the session id last, the event inside the
        // session carrying that id, and then two entries without it, the end and the later event.
        assertEquals(4, deltas.length());
        assertEquals(session.getId(), lastId(deltas.getJSONArray(0)));
        assertTrue(ids(deltas.getJSONArray(1)).contains(session.getId()));
        assertFalse(ids(deltas.getJSONArray(2)).contains(session.getId()));
        assertFalse(ids(deltas.getJSONArray(3)).contains(session.getId()));
    }

    @Test
    public void exclusiveActionEndsThroughExtLogger() throws Exception {
        RenderNavigationLevel render = new RenderNavigationLevel(null, null, null, null, null, false, null);
        // Starting this action opens an exclusive session. ExtLogger.cancelExclusiveAction ends
        // it, and the flush then holds two deltas, one for the start and one for the end.
        assertNotNull(Logger.INSTANCE.startSession(render));
        assertTrue(Logger.INSTANCE.existExclusiveSession(""));

        ExtLogger.INSTANCE.cancelExclusiveAction("");
        assertFalse(Logger.INSTANCE.existExclusiveSession(""));
        Logger.INSTANCE.flush();
        assertEquals(2, deltas(sent.get(0)).length());
    }

    @Test
    public void envelopeCopiesItsInputAndWritesOnlySimpleOperations() throws Exception {
        // This delta mixes a numbered operation, a null, an anonymous Operation and another
        // numbered operation; only the SimpleOperation values 7 and 3 are expected in the JSON.
        ReverseDelta delta = new ReverseDelta();
        delta.add(new SimpleOperation(7));
        delta.add(null);
        delta.add(new Operation() {
        });
        delta.add(new SimpleOperation(3));
        List<ReverseDelta> deltas = new ArrayList<>(Collections.singletonList(delta));
        Map<Long, ContextType> states = new TreeMap<>();
        CompactConsolidatedLoggingEnvelope envelope = new CompactConsolidatedLoggingEnvelope(states, deltas);
        // Clearing the caller's list after construction must leave the envelope's events in place.
        deltas.clear();

        assertEquals(1, envelope.getNumberOfEvents());
        assertEquals("[[7,3]]", deltas(envelope).toString());
    }

    @Test
    public void valuesAreWrittenByKindAndNullsLeftOut() throws Exception {
        JSONObject json = new JSONObject();
        // An enum is written by its name, an array of enums becomes a JSON array that keeps null
        // slots, a context becomes a nested object, and a null string leaves the key out entirely.
        ExtCLUtils.addObjectToJson(json, "type", ErrorType.network);
        ExtCLUtils.addObjectToJson(json, "views", new AppView[] {AppView.boxArt, null});
        ExtCLUtils.addObjectToJson(json, "state", new Esn("esn-1"));
        ExtCLUtils.addStringToJson(json, "absent", null);

        assertEquals("network", json.getString("type"));
        assertEquals("[\"boxArt\",null]", json.getJSONArray("views").toString());
        assertEquals("esn-1", json.getJSONObject("state").getString(""));
        assertFalse(json.has("absent"));
    }

    @Test
    public void notificationPayloadKeepsItsTrackingFields() throws Exception {
        assertEquals("track-1", new TrackingPayload("{\"\":\"track-1\"}").toJSONObject().getString(""));
        // Text that is not JSON gives an empty object rather than an exception.
        assertEquals(0, new TrackingPayload("not json").toJSONObject().length());
    }

    /**
     * Reads the deltas array from the envelope's JSON form.
     */
    private static JSONArray deltas(LoggingEnvelope envelope) throws Exception {
        return envelope.toJSONObject().getJSONArray("");
    }

    /**
     * The last id in a delta, which is the logged event's own id.
     */
    private static long lastId(JSONArray delta) throws Exception {
        return delta.getLong(delta.length() - 1);
    }

    /**
     * Collects every id in one delta as a long, for contains checks.
     */
    private static List<Long> ids(JSONArray delta) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < delta.length(); i++) {
            ids.add(delta.getLong(i));
        }
        return ids;
    }
}
