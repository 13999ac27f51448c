/*
 * Serializes the arguments of a timing event. The app-state, status message, cache, navigation and
 * status fields go straight onto the parent Data JSON. The data object and the
 * additional-properties map are merged into one nested object whose text form is stored under a
 * single key. Key names come from static fields that initKeys assigns when the class loads. It
 * carries the same fields as SampleEventArgs without histograms, stats and samples, and serializes
 * them the same way.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingEventArgs extends Data {
  static String appStateKey, navigationLevelKey, statusKey, dataKey, cachedKey, statusMsgKey, additionalPropertiesKey;

  static {
    initKeys(false);
  }

  /**
   * Assigns all JSON key strings from LoggingSource.
   * @param doubleCheck if true, the keys are assigned once more before this assignment
   */
  static public void initKeys(boolean doubleCheck) {
    // With doubleCheck true, each key is resolved twice: first by the nested call, then by the
    // assignments below.
    if (doubleCheck) {
      initKeys(false);
    }
    appStateKey = LoggingSource.resolveKey("");
    navigationLevelKey = LoggingSource.resolveKey("");
    statusKey = LoggingSource.resolveKey("");
    dataKey = LoggingSource.resolveKey("");
    cachedKey = LoggingSource.resolveKey("");
    statusMsgKey = LoggingSource.resolveKey("");
    additionalPropertiesKey = LoggingSource.resolveKey("");
  }

  private NetlixAppState appState;
  private String statusMsg;
  private Boolean cached;
  private AppView navigationLevel;
  private NetflixTraceStatus status;
  private JSONObject data;
  /**
   * This map starts empty so the loop below can iterate it without a null check; the constructor
   * takes no extra properties.
   */
  private Map<String, Object> additionalProperties = new HashMap<>();

  /**
   * Every argument is stored as given, with no checks or defaults.
   */
  public TimingEventArgs(@Nullable NetlixAppState appState, @Nullable String statusMsg, @Nullable Boolean cached, @Nullable AppView navigationLevel, @Nullable NetflixTraceStatus status, @Nullable JSONObject data) {
    this.appState = appState;
    this.statusMsg = statusMsg;
    this.cached = cached;
    this.navigationLevel = navigationLevel;
    this.status = status;
    this.data = data;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, appStateKey, appState);
    ExtCLUtils.addStringToJson(json, statusMsgKey, statusMsg);
    ExtCLUtils.addObjectToJson(json, cachedKey, cached);
    ExtCLUtils.addObjectToJson(json, navigationLevelKey, navigationLevel);
    ExtCLUtils.addObjectToJson(json, statusKey, status);
    // data and additional properties are sent as one serialized JSON string
    JSONObject additionalJson = new JSONObject();
    // A null data is omitted; null data together with an empty map gives the text "{}".
    if (this.data != null) {
      additionalJson.put(dataKey, this.data);
    }
    // Map entries are written after data, so they land in the same nested object beside it.
    for (Map.Entry<String, Object> obj : additionalProperties.entrySet()) {
      ExtCLUtils.addObjectToJson(additionalJson, obj.getKey(), obj.getValue());
    }
    String additionalPropsJson = additionalJson.toString();
    // JSONObject.put replaces any value the parent already stored under this key.
    json.put(additionalPropertiesKey, additionalPropsJson);
    return json;
  }
}
