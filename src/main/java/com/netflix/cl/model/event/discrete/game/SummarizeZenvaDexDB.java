/*
 * Gameplay event that carries an array of ZenvaDexDb records. It also holds the decodeString
 * routine that the stat and achievement database events in this package call to get their keys.
 * decodeString builds one shared table and reuses it for every later string.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.ZenvaDexDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SummarizeZenvaDexDB extends GameplayEvent {

    static String contextType17;
    static String localDbStateKey;

    static
    {
        initZenvaDexDbKeys(false);
    }

    private ZenvaDexDbRecord[] localDbState;

    public SummarizeZenvaDexDB(@NonNull ZenvaDexDbRecord[] localDbState, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType17);

        this.localDbState = localDbState;
    }

    public static char[] decodeTable;

    // XORs each character with a lazily built key table.
    public static String decodeString(String str)
    {
        // The table is filled by the first call to reach this check, which happens inside this
        // class's static initializer; later calls reuse it.
        if (decodeTable == null)
        {
            int scram = 3;
            decodeTable = new char[32767];
            for (int i = 0; i < 32767; i++)
            {
                // The modulo keeps every entry between 0 and 62, and the sum cannot overflow,
                // since scram is below 63 and i is below 32767.
                scram = (scram + (scram ^ i) + 47) % 63;
                decodeTable[i] = (char) scram;
            }
        }
        char[] result = new char[str.length()];
        char[] chars = str.toCharArray();

        for (int i = 0; i < str.length(); i++)
        {
            // result starts as all zero chars, so += acts as an assignment; input longer than
            // 32767 characters would index past the table and throw
            // ArrayIndexOutOfBoundsException.
            result[i] += chars[i] ^ decodeTable[i];
        }
        return new String(result);
    }

    public static void initZenvaDexDbKeys(boolean check) {
        if (check) {
            initZenvaDexDbKeys(false);
        }
        localDbStateKey = decodeString("");

        contextType17 = decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();

        ExtCLUtils.addObjectToJson(json, localDbStateKey, this.localDbState);

        return json;
    }
}
