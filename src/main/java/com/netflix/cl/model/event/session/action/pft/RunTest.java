package com.netflix.cl.model.event.session.action.pft;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.ActionTracked;
import com.netflix.cl.model.pft.RunType;
import com.netflix.cl.model.pft.SourceCodeReference;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class RunTest extends ActionTracked implements Exclusive {

    /**
     * Json Keys
     */
    static String parentViewKey;
    static String runTypeKey;
    static String sourceCodeReferenceKey;
    static String commandKey;
    static String viewKey;
    static String runIdKey;
    static String scenarioNameKey;
    static String contextTypeName;
    
    /**
     * Parent {@link AppView} of the action.
     */
    private AppView parentView;

    /**
     * Type of PFT being executed
     */
    private RunType runType;

    /**
     * Reference to the source code used for the run.
     */
    private SourceCodeReference sourceCodeReference;

    /**
     * {@link CommandValue} of the run.
     */
    private CommandValue command;

    /**
     * {@link AppView} of the action.
     */
    private AppView view;

    /**
     * Identifier of the run.
     */
    private String runId;

    /**
     * The name of the scenario to run.
     */
    private String scenarioName;


	/**
     * Constructor for {@link RunTest} action.
     *
     * @param parentView - parentView {@link AppView}.
     * @param runType - runType specifies what kind of a run should be launched, {@link RunType}.
     * @param sourceCodeReference - sourceCodeReference {@link SourceCodeReference}.
     * @param command - command {@link CommandValue}.
     * @param view - view {@link AppView}.
     * @param runId - runId identifies the run.
     * @param scenarioName - The name of the scenario to run.
     * @param trackingInfo - information used for event tracking, {@link TrackingInfo}.
     */
    public RunTest(@Nullable AppView parentView,
                   @NonNull RunType runType,
                   @Nullable SourceCodeReference sourceCodeReference,
                   @Nullable CommandValue command,
                   @Nullable AppView view,
                   @NonNull String runId,
                   @NonNull String scenarioName,
                   @Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);

        addContextType(contextTypeName);

        this.parentView = parentView;
        this.runType = runType;
        this.sourceCodeReference = sourceCodeReference;
        this.command = command;
        this.view = view;
        this.runId = runId;
        this.scenarioName = scenarioName;
    }

       /**
     * String obfuscation operations, using character XOR operations.
     * */
    public static String decodeString(String decodedString) {
        if (xorKeyTable == null) {
            int zz = 3;

            xorKeyTable  = new char[Short.MAX_VALUE];
            for (int a = 0; a < 32767; a++) {
                zz = (zz + (zz ^ a) + 100) % 63;
                xorKeyTable[a] = (char) zz;
            }
        }
        char[] decodedChars = new char[decodedString.length()];
        char[] cc = decodedString.toCharArray();
        for (int b = 0; b < decodedString.length(); b++) {
            decodedChars[b] = (char) (cc[b] ^ xorKeyTable[b]);
        }
        return new String(decodedChars);
    }

    public static char[] xorKeyTable;

    public static void initStrings(boolean firstInitCall) {
        if (firstInitCall) {
            initStrings(false);
        }

        parentViewKey = decodeString("");
        runTypeKey = decodeString("");
        sourceCodeReferenceKey = decodeString("");
        commandKey = decodeString("");
        viewKey = decodeString("");
        runIdKey = decodeString("");
        scenarioNameKey = decodeString("");
        contextTypeName = decodeString("");
    }

    static {
        initStrings(false);
    }
 

    @Override
    @NonNull 
    public JSONObject toJSONObject()
   {
        JSONObject json = super.toJSONObject();
         ExtCLUtils.addObjectToJson(json, parentViewKey, parentView);
         ExtCLUtils.addObjectToJson(json, runTypeKey, runType);
         ExtCLUtils.addObjectToJson(json, sourceCodeReferenceKey, sourceCodeReference);
         ExtCLUtils.addObjectToJson(json, commandKey, command);
         ExtCLUtils.addObjectToJson(json, viewKey, view);
         ExtCLUtils.addStringToJson(json, runIdKey, runId);
         ExtCLUtils.addStringToJson(json, scenarioNameKey, scenarioName);

        return json;
   }
}
