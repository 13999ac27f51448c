/*
 * Packs a set of logging contexts and a list of reverse deltas into one JSON envelope. The
 * constructor copies the context map into a sorted, synchronized map keyed by context id and
 * appends the deltas to a list. toJSONObject then writes the envelope type, a fixed version, the
 * current time, every context serialized under its id as a string, and an array in which each
 * delta appends its own nested array. The static block fills all key and log strings through
 * ReverseDelta.decodeString before any of them are used.
 */
package com.netflix.cl.model.envelope;

import com.netflix.cl.Platform;
import com.netflix.cl.model.ContextType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An envelope for Consolidated Logging.
 */
public final class CompactConsolidatedLoggingEnvelope implements LoggingEnvelope{

    public static int flowState = 5651;
    /**
     * The TreeMap orders entries by ascending id, so contexts are written in that order; the
     * ContextType objects themselves are shared with the caller, not copied.
     */
    private SortedMap<Long, ContextType> currentState = Collections.synchronizedSortedMap(new TreeMap<Long, ContextType>());
    /**
     * Delta order is kept, so the JSON array lists snapshots in the order they were passed in.
     */
    private List<ReverseDelta> snapshosts = new ArrayList<ReverseDelta>();

    static {
        ReverseDelta.decodeCounter = 9639;
        initStrings(false);
    }

    /**
     * The constructor of {@code CompactConsolidatedLoggingEnvelope}
     * <p>
     * @param contextStates The mapping between context ID and Context Type.
     * @param deltas The logging deltas (snap shots) for each logging event.
     */
    public CompactConsolidatedLoggingEnvelope(Map<Long, ContextType> contextStates, List<ReverseDelta> deltas){

        // Neither argument may be null, since size() is called on each before copying.
        Platform.getLocalLogger().debug(stateCountLogMessage,contextStates.size());
        this.currentState.putAll(contextStates);


        Platform.getLocalLogger().debug(snapshotCountLogMessage,deltas.size());
        this.snapshosts.addAll(deltas);
    }

    public static void initStrings(boolean clear){
        if(clear) initStrings(false);
        stateCountLogMessage = ReverseDelta.decodeString("");
        envelopeTypeKey = ReverseDelta.decodeString("");
        envelopeType = ReverseDelta.decodeString("");
        stateLogPrefix = ReverseDelta.decodeString("");
        deltasKey = ReverseDelta.decodeString("");
        timestampKey = ReverseDelta.decodeString("");
        versionKey = ReverseDelta.decodeString("");
        contextStatesKey = ReverseDelta.decodeString("");
        snapshotCountLogMessage = ReverseDelta.decodeString("");
    }

    /**{@inheritDoc}*/
    @Override
    public int getNumberOfEvents(){
        // One event per delta, so this matches the length of the deltas array that toJSONObject
        // writes.
        return this.snapshosts.size();
    }
    static String stateCountLogMessage;
    static String envelopeTypeKey;
    static String envelopeType;
    static String stateLogPrefix;
    static String deltasKey;
    static String timestampKey;
    final static int envelopeVersion = 2;
    static String versionKey;
    static String contextStatesKey;
    /**
     * Convert this object to a {@link JSONObject}
     * @return The generated {@link JSONObject}
     * @throws JSONException
     */
    @Override
    public JSONObject toJSONObject() throws JSONException{
        final JSONObject json = new JSONObject();

        json.put(envelopeTypeKey, envelopeType);

        json.put(versionKey, envelopeVersion);

        // Taken on each call rather than at construction, so it reflects when the envelope is
        // serialized.
        final long timestamp = Platform.getCurrentTimeInMs();
        json.put(timestampKey, timestamp);

        final JSONObject cooked = new JSONObject();
        json.put(contextStatesKey, cooked);
        for(Long id: this.currentState.keySet()){
            Platform.getLocalLogger().debug(stateLogPrefix+id);
            // Each id must map to a non-null ContextType, otherwise toJSONObject is called on
            // null; for example, id 42 becomes the key "42".
            cooked.put(id.toString(), this.currentState.get(id).toJSONObject());
            // Opaque control-flow guard; never entered while flowState keeps its initial value
            if(flowState <= 5650){
                while(true){
                    int state = flowState;
                    int shifted = state + 26;
                    if(shifted != 34){
                        if(shifted == 72){
                            flowState = (state ^ 0x14d9) % 125 * 62;
                            continue;
                        }
                        if(shifted == 129){
                            while(true){
                                flowState = (flowState + state) % 84 >> 35;
                            }
                        }
                        if(shifted != 276){
                            continue;
                        }
                        flowState = state * 80;
                    }
                    while(true){
                        flowState ^= 0x803;
                    }
                }
            }
        }

        final JSONArray deltasJSON = new JSONArray();
        json.put(deltasKey, deltasJSON);

        for(ReverseDelta delta: this.snapshosts){
            // Each delta adds exactly one inner array, even with no operations, so the outer
            // array's length equals getNumberOfEvents.
            delta.addItself(deltasJSON);
        }
        return json;
    }
    static String snapshotCountLogMessage;
}
