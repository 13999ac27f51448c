/*
 * Gameplay event that writes an array of stat database records as one field after the
 * GameplayEvent fields. Its keys come from SummarizeZenvaDexDB.decodeString, so first use of this
 * class also initializes that class.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.StatDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SummarizeStatDB extends GameplayEvent {

    static String contextType18;
    static String localDbStateKey;

    static
    {
        initStatDbKeys(false);
    }


    private StatDbRecord[] localDbState;

    public SummarizeStatDB(@NonNull StatDbRecord[] localDbState, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType18);

        this.localDbState = localDbState;
    }

    /**
     * With check true, the method first calls itself with false, so both fields are assigned twice
     * with identical values.
     */
    public static void initStatDbKeys(boolean check) {
        if (check) {
            initStatDbKeys(false);
        }

        contextType18 = SummarizeZenvaDexDB.decodeString("");
        localDbStateKey = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();

        ExtCLUtils.addObjectToJson(json, localDbStateKey, this.localDbState);

        return json;
    }
}
