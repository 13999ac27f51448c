/*
 * A GameplayEvent that holds a CommandValue. The constructor forwards parentId to GameplayEvent,
 * tags the event with contextType29 and keeps the command, and toJSONObject adds that command
 * under commandKey to the inherited JSON. Both static strings come from
 * SavePlayerHandleEnd.decodeString when initStrings25 runs at class load.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class NetflixAccessButtonRequest extends GameplayEvent {

    static {
        initStrings25(false);
    }
    private CommandValue command;

    public NetflixAccessButtonRequest(@NonNull CommandValue command,
                                      @Nullable String parentId) {
        super(
            parentId
        );
        this.addContextType(contextType29);
        this.command = command;
    }


    /**
     * Left without initializers, so the values set by the earlier static block stay; static
     * initializers run in textual order, so an initializer here would overwrite them.
     */
    static
    String contextType29, commandKey
    ;

    public static void initStrings25(boolean reinitialize) {
        if (reinitialize) {
            initStrings25(false);
        }
        commandKey = SavePlayerHandleEnd.decodeString(
        "");contextType29 = SavePlayerHandleEnd.decodeString(
        "");}

    /**
     * Returns the data for this entity as a JSONObject.
     * All the inherited values are also inserted in the JSONObject.
     *
     * @return JSONObject Values.
     */
    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        // The command object is handed over as it is; how a CommandValue becomes JSON is up to
        // ExtCLUtils.addObjectToJson.
        ExtCLUtils.addObjectToJson(jsonObject, commandKey, command);

        return jsonObject;
    }

}
