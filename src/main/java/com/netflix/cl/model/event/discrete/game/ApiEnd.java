package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Abstract end-of-call event that adds the outcome of an API call to ApiBase. The outcome covers
 * the error string and code, whether the result was cached, the attempt number and the duration.
 * The static initializer sets five JSON keys and this level's context-type name. The constructor
 * appends that context type after ApiBase's. toJSONObject adds the five values after ApiBase's
 * transaction id.
 */
public abstract class ApiEnd extends ApiBase {
    private String errorString;
    private Boolean wasCached;
    private Long attemptNbr;
    private String errorCode;
    private Long durationMs;
    static String errorStringKey;
    static String wasCachedKey;
    static String attemptNbrKey;
    static String errorCodeKey;
    static String durationMsKey;
    static String contextTypeName5;
    /**
     * Only attemptNbr is marked non-null. The error fields, the cached flag and the duration may
     * each be null.
     */
    public ApiEnd (@Nullable String errorString, @Nullable Boolean wasCached, @NonNull Long attemptNbr, @Nullable String errorCode, @Nullable Long durationMs, @Nullable String transactionUuid, @Nullable String gameplaySessionId) {
        super(transactionUuid,gameplaySessionId);
        this.addContextType(this.contextTypeName5);
        this.errorString = errorString;
        this.wasCached = wasCached;
        this.attemptNbr = attemptNbr;
        this.errorCode = errorCode;
        this.durationMs = durationMs;
    }

    public static void initStrings9(boolean zz) {
        if (zz) {
            initStrings9(false);
        }
        durationMsKey = SummarizeZenvaDexDB.decodeString("");
        attemptNbrKey = SummarizeZenvaDexDB.decodeString("");
        errorStringKey = SummarizeZenvaDexDB.decodeString("");
        wasCachedKey = SummarizeZenvaDexDB.decodeString("");
        contextTypeName5 = SummarizeZenvaDexDB.decodeString("");
        errorCodeKey = SummarizeZenvaDexDB.decodeString("");
    }
    static {
        initStrings9(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        JSONObject output = super.toJSONObject();
        // The two strings use the string helper, while the Boolean and the two Longs use the
        // object helper, written in declaration order.
        ExtCLUtils.addStringToJson(output, errorStringKey, errorString);
        ExtCLUtils.addObjectToJson(output, wasCachedKey, wasCached);
        ExtCLUtils.addObjectToJson(output, attemptNbrKey, attemptNbr);
        ExtCLUtils.addStringToJson(output, errorCodeKey, errorCode);
        ExtCLUtils.addObjectToJson(output, durationMsKey, durationMs);
        return output;
    }
}
